package com.eltevel.kusum_benef.view.activity

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.eltevel.kusum_benef.R
import com.eltevel.kusum_benef.interfaces.dashboard.DashboardPresenterImpl
import com.eltevel.kusum_benef.interfaces.dashboard.IDashboardView
import com.eltevel.kusum_benef.model.ModelClassVendor
import com.eltevel.kusum_benef.model.ModelPayment
import com.eltevel.kusum_benef.model.ModelSaveVendor
import com.eltevel.kusum_benef.model.PaymentHistory
import com.eltevel.kusum_benef.model.checkPaymentModel
import com.eltevel.kusum_benef.model.error.ErrorModel
import com.eltevel.kusum_benef.utils.ACU
import com.eltevel.kusum_benef.utils.LTU
import com.eltevel.kusum_benef.utils.Utils
import com.eltevel.kusum_benef.view.fragments.CategoryFragment

import org.eazegraph.lib.charts.PieChart

// Dashboard activity: dialogs (payment history, pie chart, vendor, payment and full-screen
// notices) and the server response callbacks that open them or report errors.
class MainDashboard : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener,
        CategoryFragment.OnListFragmentInteractionListener, IDashboardView {

    companion object {
        /**
         * lateinit: reading it before assignment throws UninitializedPropertyAccessException.
         */
        lateinit var handlerRefresh: Handler
    }

    private var mBroadCastReceiver: BroadcastReceiver? = null
    private var permissionHashMap = LinkedHashMap<String, Boolean>()
    private var shouldShowRequestPermissionRationaleHashMap = LinkedHashMap<String, Boolean>()


    var mIDashboardPresenter: DashboardPresenterImpl? = null
    private val TAG = "MainDashboard"
    private var mContext: MainDashboard = this;
    /**
     * Holds only the payment history dialog, so a later payment check can dismiss it.
     */
    private var dialog: Dialog? = null
    var permission_handler_pos = 0

    fun showPaymentHistoryDialog(mPaymentHistory: PaymentHistory) {
        dialog = Dialog(mContext, R.style.MyDialog)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Leaves the screen behind the dialog undimmed.
        dialog!!.window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog!!.setContentView(R.layout.dialog_payment_history)

        val textViewClosed: TextView = dialog!!.findViewById(R.id.textViewClosed)

        textViewClosed.setOnClickListener {
            dialog!!.dismiss()
        }
        val recyclerViewPaymentHistory: RecyclerView = dialog!!.findViewById(R.id.recyclerViewPaymentHistory)
        // Receives the presenter so tapping a row's status can check that payment.
        val mPaymentHistoryListAdapter = PaymentHistoryListAdapter(this, mPaymentHistory.result.data, mIDashboardPresenter!!)
        recyclerViewPaymentHistory.layoutManager = LinearLayoutManager(mContext)
        recyclerViewPaymentHistory.adapter = mPaymentHistoryListAdapter
        mPaymentHistoryListAdapter.notifyDataSetChanged()
        dialog!!.show()

    }

    fun showPieChartDialog(){
        val dialog = Dialog(mContext, R.style.MyDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // Changes the window attributes so the dialog fills the screen in both directions.
        val attributes = dialog.window!!.attributes
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT


        dialog.setContentView(R.layout.dialog_pie_chart)

        val textViewClosed: TextView = dialog.findViewById(R.id.textViewClosed)
        val spinnerSelectVendor: Spinner = dialog.findViewById(R.id.spinnerSelectVendor)
        val pieChart: PieChart = dialog.findViewById(R.id.piechart)

        textViewClosed.setOnClickListener {
            dialog.dismiss()
        }

        spinnerSelectVendor.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        dialog.show()
    }
    override fun onMySchemeError(pid: Int,  errorModel: ErrorModel) {
        try {
            // Any exception raised while showing the toast is logged and swallowed.
            LTU.TOAST_L(mContext, errorModel.result?.msg)
        } catch (je: Exception) {
            je.printStackTrace()
        }
    }
    override fun onGETVENDORLISTSuccess(pid: Int, mModelClassVendor: ModelClassVendor) {
        try {
            // An empty vendor list shows a toast instead of an empty dialog.
            if(mModelClassVendor.result.data.size > 0){
                showGetVendorUpload(mContext, mModelClassVendor.result.data)
            }else{
                LTU.TOAST_L(mContext, getString(R.string.error_vendor_not_avail))
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onGETVENDORLISTError(pid: Int, errorModel: ErrorModel) {
        runOnUiThread {
            // Error callbacks show the server message and stop the progress indicator, both on the
            // main thread.
            LTU.TOAST_L(mContext, errorModel.result!!.msg)
            Utils.stopProgress(mContext)
        }
    }

    override fun onSAVEVENDORLISTSuccess(pid: Int, mModelSaveVendor: ModelSaveVendor) {
        runOnUiThread {
            // The "" prefix turns app_status into the string the preference store expects.
            ACU.MySP.setSPString(mContext, ACU.APP_STATUS, "" + mModelSaveVendor.result!!.data.app_status)
            setSchemeAdapter()
            Utils.stopProgress(mContext)
        }
    }

    override fun onSAVEVENDORLISTError(pid: Int, errorModel: ErrorModel) {
        runOnUiThread {
            LTU.TOAST_L(mContext, errorModel.result!!.msg)
            Utils.stopProgress(mContext)
        }
    }

    override fun onPaymentError(pid: Int, errorModel: ErrorModel) {
        runOnUiThread {
            LTU.TOAST_L(mContext, errorModel.result!!.msg)
            Utils.stopProgress(mContext)
        }
    }

    override fun onPaymentHistorySuccess(pid: Int, mPaymentHistory: PaymentHistory) {
        // Unlike the error callbacks, this builds the dialog on the calling thread without
        // runOnUiThread.
        showPaymentHistoryDialog(mPaymentHistory)
    }

    override fun onPaymentHistoryError(pid: Int, errorModel: ErrorModel) {
        runOnUiThread {
            LTU.TOAST_L(mContext, errorModel.result!!.msg)
            Utils.stopProgress(mContext)
        }
    }

    override fun onCheckPaymentHistorySuccess(pid: Int, mcheckPaymentModel: checkPaymentModel) {
        // Requires showPaymentHistoryDialog to have run first, because the dialog field is only
        // assigned there; the pie chart and notice dialogs use locals and never overwrite it.
        dialog!!.dismiss()
        // After the check, history is requested again for the stored user id.
        mIDashboardPresenter!!.updatePaymentHistory("" + ACU.MySP.getSPString(mContext, ACU.USER_ID, ""))
    }

    override fun onCheckPaymentHistoryError(pid: Int, errorModel: ErrorModel) {
        runOnUiThread {
            LTU.TOAST_L(mContext, errorModel.result!!.msg)
            Utils.stopProgress(mContext)
        }
    }

    override fun onPaymentSuccess(pid: Int, mUpdatePaymentModel: ModelPayment) {
        try{
            // Null or empty data is handled the same as the "is_cancelled" marker: the cancelled
            // flag is stored as "1" and the logout notice is shown.
            if(mUpdatePaymentModel.result!!.data.isNullOrEmpty()){
                ACU.MySP.setSPString(mContext, ACU.IS_CANCELLED, "1")
                showFullScreenDialog()
            }else {
                // Exact, case-sensitive match; any other non-empty value is treated as gateway
                // data.
                if ("is_cancelled" == mUpdatePaymentModel.result!!.data) {
                    ACU.MySP.setSPString(mContext, ACU.IS_CANCELLED, "1")
                    showFullScreenDialog()
                } else {
                    ACU.MySP.setSPString(mContext, ACU.IS_CANCELLED, "0")
                    // The cancelled flag is cleared before the gateway call, and the status "3" is
                    // stored only after it returns without throwing.
                    callPaymentGateway(mContext, mUpdatePaymentModel.result!!.data)
                    // Preference and adapter updates run on the main thread, as the error
                    // callbacks do.
                    runOnUiThread {
                        ACU.MySP.setSPString(mContext, ACU.APP_STATUS, "3")
                        setSchemeAdapter()
                        Utils.stopProgress(mContext)
                    }
                }
            }

        }catch (e : Exception){
            e.printStackTrace()
        }
    }
    private fun showButtonActionForPaymentDialog(msgValue : String) {
        val dialog = Dialog(this, R.style.FullScreenDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_button_action_payment)

        val title: TextView = dialog.findViewById(R.id.dialog_title)
        title.text = "" + msgValue


        val buttonClose: Button = dialog.findViewById(R.id.close_button)
        buttonClose.setOnClickListener {
            // Closing this notice also ends the dashboard.
            finish()
            dialog.dismiss()
        }

        dialog.show()
    }
    private fun showButtonActionForVendorDialog(value: Int) {
        val dialog = Dialog(this, R.style.FullScreenDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_button_action_vendor)

        val buttonClose: Button = dialog.findViewById(R.id.close_button)
        buttonClose.setOnClickListener {
            // Closing the vendor notice also ends the dashboard.
            finish()

            dialog.dismiss()
        }

        dialog.show()
    }

    private fun showFullScreenDialog() {
        val dialog = Dialog(this, R.style.FullScreenDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_fullscreen)

        val benfId: TextView = dialog.findViewById(R.id.benf_id)
        // Both fields fall back to an empty string when nothing is stored.
        benfId.text = ACU.MySP.getSPString(mContext, ACU.APPLICATION_NUMBER, "")

        val textViewName: TextView = dialog.findViewById(R.id.textViewName)
        textViewName.text = ACU.MySP.getSPString(mContext, ACU.USER_NAME, "")

        val title: TextView = dialog.findViewById(R.id.dialog_title_one)
        title.setText(Html.fromHtml(getString(R.string.error_message_form_rejected_one)))

        // Makes links inside the HTML text tappable; the click listener below also opens the
        // portal page on any tap of the title.
        title.movementMethod = LinkMovementMethod.getInstance()
        title.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://www.solar-portal.example/solar_pump/")
            title.context.startActivity(intent)
        }

        val buttonClose: Button = dialog.findViewById(R.id.close_button)
        // Order matters: clear the login flag, start the login screen, wipe the preferences file,
        // then finish this activity.
        buttonClose.setOnClickListener {
            ACU.MySP.setSPBoolean(mContext, ACU.LOGIN_FLAG, false)
            //Load Login Activity
            val intent = Intent(mContext, LoginActivity::class.java)
            // CLEAR_TASK with NEW_TASK empties the task, so Back from the login screen cannot
            // reach the dashboard.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            try {
                // Mode 0 is MODE_PRIVATE; a failure here is only logged, so the activity still
                // finishes and the dialog closes.
                val preferences: SharedPreferences = mContext.getSharedPreferences("secret_shared_prefs_file", 0)
                preferences.edit().clear().apply()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            finish()
            dialog.dismiss()
        }

        dialog.show()
    }


    override fun onUpdateStatusError(pid: Int, errorModel: ErrorModel) {
        runOnUiThread {
            LTU.TOAST_L(mContext, errorModel.result!!.msg)
            Utils.stopProgress(mContext)
        }
    }

    class PaymentHistoryListAdapter(
            private val mMavContext: Context,
            private val paymentHistoryListData: List<PaymentHistory.Data>,
            private val mIDashboardPresenter: DashboardPresenterImpl
    ) : RecyclerView.Adapter<PaymentHistoryListAdapter.PaymentHistoryViewHolder>() {

        @RequiresApi(Build.VERSION_CODES.N)
        override fun onBindViewHolder(holder: PaymentHistoryViewHolder, position: Int) {
            try {
                // An exception while binding a row is logged, and the rest of the list still
                // binds.
                val data = paymentHistoryListData[position]

                holder.textview_order_id.text = data.order_id
                holder.textViewPaymentDue.text = data.amount
                holder.textViewRefNo.text = data.reference_id


                // The order id is kept as a tag and read back when the status is tapped, so the
                // check uses the row's current binding.
                holder.textViewStatus.setTag(R.string.txnid, data.order_id)
                holder.textViewStatus.setOnClickListener {
                    mIDashboardPresenter.checkPaymentResult(holder.textViewStatus.getTag(R.string.txnid)!!.toString())
                }

            } catch (je: Exception) {
                je.printStackTrace()
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentHistoryViewHolder {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.payment_history_list_item, parent, false)
            return PaymentHistoryViewHolder(view)
        }

        override fun getItemCount(): Int {
            // An empty list shows an empty dialog with just the close control.
            return paymentHistoryListData.size
        }

        class PaymentHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val textview_order_id: TextView = itemView.findViewById(R.id.textview_order_id)
            val textViewPaymentDue: TextView = itemView.findViewById(R.id.textViewPaymentDue)
            val textViewRefNo: TextView = itemView.findViewById(R.id.textViewRefNo)
            val textViewStatus: TextView = itemView.findViewById(R.id.textViewStatus)
        }
    }
}
