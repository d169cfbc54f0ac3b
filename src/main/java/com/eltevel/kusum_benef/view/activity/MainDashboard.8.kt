package com.eltevel.kusum_benef.view.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.CountDownTimer
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.eltevel.kusum_benef.R
import com.eltevel.kusum_benef.databinding.ActivityMainDashboardBinding
import com.eltevel.kusum_benef.interfaces.dashboard.DashboardPresenterImpl
import com.eltevel.kusum_benef.interfaces.dashboard.IDashboardView
import com.eltevel.kusum_benef.model.PaymentHistory
import com.eltevel.kusum_benef.model.error.ErrorModel
import com.eltevel.kusum_benef.model.force_update.ForceUpdateModel
import com.eltevel.kusum_benef.model.my_scheme.MyScheme
import com.eltevel.kusum_benef.model.scheme_list.SubmittedSurveyData
import com.eltevel.kusum_benef.model.submit_work.SubmitWorkModel
import com.eltevel.kusum_benef.utils.ACU
import com.eltevel.kusum_benef.utils.DTU
import com.eltevel.kusum_benef.utils.LTU
import com.eltevel.kusum_benef.utils.Utils
import com.eltevel.kusum_benef.utils.payment.ServiceUtility
import com.eltevel.kusum_benef.view.fragments.CategoryFragment
import com.eltevel.kusum_benef.view.fragments.dummy.DummyContent
import com.orm.SugarRecord
import java.util.concurrent.TimeUnit

class MainDashboard() : AppCompatActivity(),
    NavigationView.OnNavigationItemSelectedListener,
    CategoryFragment.OnListFragmentInteractionListener, IDashboardView {

    lateinit var binding:ActivityMainDashboardBinding

    var mIDashboardPresenter : DashboardPresenterImpl? = null
    private var mContext: MainDashboard? = this

    private var workData: List<SubmittedSurveyData>? = null
    private  var upload_id: Long? = null

    private var ammount: String? = ""
    private var trans_no=""
    private var randomNum: String? = "0"


    companion object {
        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException.
         */
        lateinit var handlerRefresh: Handler

    }

    /**
     * Request codes 100, 101 and 99 are handled separately. Each acts only on RESULT_OK, and 100
     * and 99 go further only when the returned status is "200".
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {

            100 -> {
                if (resultCode == Activity.RESULT_OK) {

                    // The !! throws if a result arrives as RESULT_OK but without an Intent.
                    val result = data!!.extras
                    val status = result?.getString("status")
                    if ("200" == status) {
                        // The button is disabled before updatePayment is sent, so the payment
                        // cannot be started again from this screen.
                        binding.appBarMainDashboard.contentMainDashboard.textViewMakePayment.isEnabled=false
                        randomNum = "" + ServiceUtility.randInt()
                        // Any '-' is stripped from the random number before the user id is
                        // appended. For example, "-4821" with user id "57" gives "482157".
                        trans_no = randomNum!!.replace("-", "") + ACU.MySP.getSPString(mContext!!, ACU.USER_ID, "0")

                        val presenter = mIDashboardPresenter
                        if (presenter != null) {
                            val open_tx_id=""+trans_no.replace("-", "")
                            val  open_amount= ""+ammount!!
                            val  open_email_id=""+ACU.MySP.getSPString(
                                mContext!!,
                                ACU.USER_EMAIL,
                                "example@gmail.com"
                            )
                            val  open_phone=""+ACU.MySP.getSPString(mContext!!, ACU.MOBILE_NO, "")
                            val  open_name=""+ ACU.MySP.getSPString(mContext!!, ACU.USER_NAME, "")
                            val  open_addr1=""+ACU.MySP.getSPString(mContext, ACU.USER_MASTER_BENF_ID, "")
                            val  open_addr2=""+ACU.MySP.getSPString(mContext!!, ACU.USER_ID, "")

                            presenter.updatePayment(
                                open_tx_id,
                                open_amount,
                                open_email_id,
                                open_phone,
                                open_name,
                                open_addr1,
                                open_addr2
                            )
                        }


                    }
                }
            }
            101 -> {
                if (resultCode == Activity.RESULT_OK) {


                    runOnUiThread { Utils.stopProgress(mContext!!) }
                    val result = data!!.extras
                    var status: String?=null
                    var msg: String?=null
                    status = result?.getString("status")
                    msg = result?.getString("msg")
                }
            }
            99 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val result = data!!.extras
                    val status = result?.getString("status")
                    if ("200" == status) {

                        mIDashboardPresenter!!.selectVendor(
                            "9", "" + ACU.MySP.getSPString(mContext!!, ACU.USER_ID, "")
                        )
                    }
                }
            }
        }

    }

    override fun onSubmitWorkSuccess(
        pid: Int,
        mSubmitWorkModel: SubmitWorkModel
    ) {
        try {
            val result = mSubmitWorkModel.result
            // A null result throws here and is only printed by the catch below. Neither branch
            // then runs.
            if (result!!.status=="success") {
                runOnUiThread {
                    // Work runs inside runOnUiThread because setSchemeAdapter and the saved row's
                    // follow-up touch views that belong to the UI thread.
                    ACU.MySP.setSPString(mContext, ACU.APP_STATUS, "2")
                    setSchemeAdapter()
                    // This block runs later on the UI thread, so the surrounding try does not
                    // catch its exceptions. It needs a row whose id equals upload_id, because
                    // index 0 is read directly.
                    workData = SugarRecord.findWithQuery(
                        SubmittedSurveyData::class.java,
                        "SELECT * FROM submitted_survey_data where id=" + upload_id.toString()
                    )
                    // The row's upload flag becomes "1", and the log line records what save()
                    // returned.
                    workData!![0].upload = "1"
                    LTU.LE(
                        "tHomeFragment",
                        "@@updated::" + workData!![0].save()
                    )
                }
            } else {
                // On a non-success status, the server message is toasted and the progress
                // indicator is stopped.
                runOnUiThread {
                    LTU.TOAST_L(mContext!!, mSubmitWorkModel.result!!.msg)
                    Utils.stopProgress(mContext!!)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onSubmitWorkError(
        pid: Int,
        mErrorModel: ErrorModel
    ) {
        runOnUiThread {
            val result = mErrorModel.result
            LTU.TOAST_L(mContext, result!!.msg)
            Utils.stopProgress(mContext!!)
        }
    }

    override fun onForceUpdateSuccess(
        pid: Int,
        mForceUpdateModel: ForceUpdateModel
    ) {
    }

    override fun onForceUpdateError(pid: Int, mErrorModel: ErrorModel) {
    }



    override fun onListFragmentInteraction(item: DummyContent.DummyItem?) {

    }

    override fun onMySchemeSuccess(pid: Int, myScheme: MyScheme) {
    }

    class PaymentHistoryListAdapter(
        var contextt:MainDashboard,
        private val data: List<PaymentHistory.Data>,
        var mIDashboardPresenter : DashboardPresenterImpl
    ) : RecyclerView.Adapter<PaymentHistoryListAdapter.PaymentHistoryViewHolder>() {

        // Inflates the payment history row layout from xml
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentHistoryViewHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_payment_history, parent, false)
            return PaymentHistoryViewHolder(itemView)
        }

        override fun getItemCount(): Int {
            return data.size
        }

        // Binds each payment history entry in the list to a row
        @SuppressLint("ResourceAsColor")
        override fun onBindViewHolder(holder: PaymentHistoryViewHolder, position: Int) {
            holder.txtOrderId.setText(data[position].transaction_order_id)
            // Holders are recycled, so refresh is hidden on every bind and only the pending branch
            // may show it again.
            holder.imageViewRefresh.visibility=View.GONE

            // Tapping the order id opens that transaction's receipt download URL in whatever app
            // handles ACTION_VIEW.
            holder.txtOrderId.setOnClickListener {
                var i = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://receipts.example/beneficiary/paymentresponse/download_receipt/${data[position].transaction_order_id}"))
                contextt.startActivity(i)
            }
            when{
                data[position].payment_status.equals("P")->{
                    holder.txtstatus.setText(contextt.resources?.getString(R.string.str_pending))
                    holder.txtstatus.setTextColor(contextt.resources!!.getColor(R.color.colorOrange, null))
                    // 1800000 ms is 30 minutes, so millis is 30 minutes minus whatever
                    // isCompare30Min returns for updated_date. For example, a return of 600000
                    // gives a 1200000 ms countdown, shown as "20 Min 00 Sec Left".
                    var millis = 1800000 - DTU.isCompare30Min(data[position].updated_date)
                    // This holds only when isCompare30Min returns a negative value. A return of
                    // 1800000 or more gives millis <= 0, and CountDownTimer then calls onFinish at
                    // once, which also shows refresh.
                    if (millis > (1800000)) {
                        holder.imageViewRefresh.visibility=View.VISIBLE
                        holder.textViewCounterPaymentStatus.visibility=View.GONE
                    } else {
                        holder.imageViewRefresh.visibility=View.GONE
                        holder.textViewCounterPaymentStatus.visibility=View.VISIBLE
                        object : CountDownTimer(millis.toLong(), 1000) {
                            @SuppressLint("DefaultLocale")
                            override fun onTick(millisUntilFinished: Long) {
                                updateTimerText(holder.textViewCounterPaymentStatus, millisUntilFinished)
                            }
                            @SuppressLint("SetTextI18n")
                            override fun onFinish() {
                                // When the countdown ends, the counter is swapped for the refresh
                                // button.
                                holder.imageViewRefresh.visibility=View.VISIBLE
                                holder.textViewCounterPaymentStatus.visibility=View.GONE
                            }
                        }.start()
                    }

                }
                data[position].payment_status.equals("F")->{
                    holder.txtstatus.setText(contextt?.resources?.getString(R.string.str_fail))
                    holder.txtstatus.setTextColor(contextt.resources!!.getColor(R.color.colorRed, null))
                }
                data[position].payment_status.equals("S")->{
                    holder.txtstatus.setText(contextt?.resources?.getString(R.string.str_success))
                    holder.txtstatus.setTextColor(contextt.resources!!.getColor(R.color.colorGreen, null))
                }
            }
            var date: String = data[position].payment_date
            holder.txtPaymentDate.setText(DTU.addHour(date))

            holder.imageViewRefresh.setOnClickListener {
                // Asks the presenter to recheck this row's payment, using its benf_id and
                // transaction order id.
                mIDashboardPresenter.checkPaymentHistory(""+data[position].benf_id,""+data[position].transaction_order_id)
            }
        }

        // Holds the views of one payment history row
        class PaymentHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val txtOrderId: TextView =itemView.findViewById(R.id.list_item_transaction_order_id)
            val txtstatus: TextView =itemView.findViewById(R.id.list_item_payment_status)
            val txtPaymentDate: TextView =itemView.findViewById(R.id.list_item_payment_date)
            val imageViewRefresh: ImageView =itemView.findViewById(R.id.imageViewRefresh)
            val textViewCounterPaymentStatus: TextView =itemView.findViewById(R.id.textViewCounterPaymentStatus)


        }
        /**
         * Shows minutes within the hour and seconds within the minute, so hours are dropped. For
         * example, 95000 ms gives "01 Min 35 Sec Left". Countdowns here never exceed 30 minutes,
         * so no hours are lost.
         */
        private fun updateTimerText(textView: TextView, millisUntilFinished: Long) {
            @SuppressLint("DefaultLocale") val time = String.format(
                "%02d Min %02d Sec Left",
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                        TimeUnit.HOURS.toMinutes(
                            TimeUnit.MILLISECONDS.toHours(
                                millisUntilFinished
                            )
                        ),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                        TimeUnit.MINUTES.toSeconds(
                            TimeUnit.MILLISECONDS.toMinutes(
                                millisUntilFinished
                            )
                        )
            )
            textView.text = time
        }
    }
}
