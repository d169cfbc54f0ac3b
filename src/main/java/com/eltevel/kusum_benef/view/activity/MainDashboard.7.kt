package com.eltevel.kusum_benef.view.activity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.CountDownTimer
import android.util.DisplayMetrics
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.navigation.NavigationView
import com.eltevel.kusum_benef.R
import com.eltevel.kusum_benef.databinding.DialogSelectVendorBinding
import com.eltevel.kusum_benef.interfaces.dashboard.DashboardPresenterImpl
import com.eltevel.kusum_benef.interfaces.dashboard.IDashboardView
import com.eltevel.kusum_benef.model.ModelClassVendor
import com.eltevel.kusum_benef.model.scheme_list.SubmittedSurveyData
import com.eltevel.kusum_benef.utils.ACU
import com.eltevel.kusum_benef.utils.LTU
import com.eltevel.kusum_benef.utils.Utils
import com.eltevel.kusum_benef.view.fragments.CategoryFragment
import com.orm.SugarRecord
import java.util.Locale

class MainDashboard : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener, CategoryFragment.OnListFragmentInteractionListener, IDashboardView {

    private var mContext: MainDashboard = this
    internal lateinit var mIDashboardPresenter: DashboardPresenterImpl
    private var ammount: String = ""
    private var trans_no: String = ""
    var countDownTimer: CountDownTimer?=null
    private lateinit var workData: List<SubmittedSurveyData>
    private var upload_id: Long?=null
    private lateinit var vendorList : ArrayList<ModelClassVendor.Data>
    var randomNum: String = "0"

    private var myLocale: Locale? = null

    fun setLocale(lang: String) {
        myLocale = Locale(lang)
        val res: Resources = resources
        val dm: DisplayMetrics = res.getDisplayMetrics()
        val conf: Configuration = res.getConfiguration()
        conf.locale = myLocale
        res.updateConfiguration(conf, dm)
        // Called by hand because updateConfiguration does not notify the activity itself.
        onConfigurationChanged(conf)
    }

    fun showGetVendorUpload(mContext: Context?, mModelClassVendor: ArrayList<ModelClassVendor.Data>) {
        var binding = DialogSelectVendorBinding.inflate(layoutInflater)
        // Throws if mContext is null.
        var dialog = BottomSheetDialog(mContext!!)
        dialog.setContentView(binding.root)
        dialog.setCancelable(false)
        // Kept in a field so the click listener indexes the same list the spinner was built from.
        vendorList = mModelClassVendor
        // select vendor name form list
        val list = ArrayList<String>()
        list.add("Select Vendor")
        for (i in mModelClassVendor) {
            list.add(i.name.toString())
        }

        val adapter = ArrayAdapter<String>(mContext, R.layout.spinner_text, list)
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown)
        binding.spinnerVendorList.adapter = adapter
        binding.spinnerVendorList.visibility = View.VISIBLE

        // Stops any earlier timer so a stale one cannot close this new dialog.
        if (countDownTimer != null)
        countDownTimer!!.cancel()

        // Closes the vendor dialog once the time runs out
        countDownTimer = object : CountDownTimer(60000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                dialog.dismiss()
            }
        }
        countDownTimer!!.start()

        binding.dialogValidateYes.setOnClickListener {
            // The placeholder is still selected, so the dialog stays open and the timer keeps
            // running.
            if (binding.spinnerVendorList.selectedItemPosition == 0) {
                LTU.TOAST_L(mContext, getString(R.string.error_vendor_select))
            } else {

                if ((vendorList.isNotEmpty()) && (vendorList.size > 0)) {

                    // Cancel the timer first so onFinish cannot dismiss the dialog again later.
                    countDownTimer!!.cancel()
                    dialog.dismiss()

                    // Spinner position 0 is the placeholder entry, so vendors start at position 1
                    mIDashboardPresenter.saveVendor(
                        "9",
                        "" + ACU.MySP.getSPString(mContext, ACU.USER_ID, ""),
                        "" + vendorList[binding.spinnerVendorList.selectedItemPosition - 1].vendor_id
                    )
                    ACU.MySP.setSPString(
                        mContext,
                        ACU.VENDOR_ID,
                        vendorList[binding.spinnerVendorList.selectedItemPosition - 1].vendor_id
                    )
                    ACU.MySP.setSPString(
                        mContext,
                        ACU.VENDOR_NAME,
                        vendorList[binding.spinnerVendorList.selectedItemPosition - 1].name
                    )
                }
            }
        }

        binding.dialogValidateNo.setOnClickListener {
            countDownTimer!!.cancel()
            dialog.dismiss()
        }

        dialog.show()

    }

    private fun uploadDataToserver() {
        try {
            workData =
                SugarRecord.findWithQuery(
                    SubmittedSurveyData::class.java,
                    "SELECT * FROM submitted_survey_data where is_upload='0'"
                )
            LTU.LE("tHomeFragment", "@@size::" + workData.size)
            // Only the first row with is_upload='0' is sent per call; upload_id records which row
            // that was, so the result can be matched to it.
            if (workData.size > 0) {
                LTU.LE("tHomeFragment", "@@uploading::" + workData[0].id)
                upload_id = workData[0].id
                mIDashboardPresenter.submitWork(
                    workData[0].schemeId.toString() + "",
                    ACU.MySP.getSPString(mContext, ACU.USER_ID, "") + "",
                    workData[0].surveyData?.toString() + "",
                    workData[0].officerSign?.toString() + "",
                    workData[0].officerName?.toString() + "",
                    workData[0].benefSign?.toString() + "",
                    workData[0].benefName?.toString() + "",
                    workData[0].siteLatLong?.toString() + "",
                    workData[0].siteAddress?.toString() + "",
                    workData[0].photo1?.toString() + "",
                    workData[0].photo2?.toString() + "",
                    workData[0].photo3?.toString() + "",
                    workData[0].photo4?.toString() + "",
                    workData[0].photo5?.toString() + "",
                    workData[0].photo6?.toString() + "",
                    workData[0].verificationRemark?.toString() + "",
                    workData[0].seName?.toString() + "",
                    workData[0].seSign?.toString() + "",
                    workData[0].photo1Landmark?.toString() + "",
                    workData[0].photo2Landmark?.toString() + "",
                    workData[0].photo3Landmark?.toString() + "",
                    workData[0].verificationData?.toString() + "",
                    workData[0].isNetworkAvail?.toString() + "",
                    workData[0].networkSims?.toString() + "",
                    workData[0].surveyStatus?.toString() + "",
                    workData[0].benefRelation?.toString() + "",
                    workData[0].surveyTime?.toString() + "",
                    workData[0].discrepancy?.toString() + "",
                    workData[0].reportType?.toString() + "",
                    workData[0].isApprove?.toString() + "",
                    workData[0].approveComment?.toString() + "",
                    workData[0].uploadCopy?.toString() + ""
                )
                LTU.LE("tHomeFragment", "@@uploading__::" + workData[0].id)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun callPaymentGateway(mContext: Context, orderId: String){
        try {
            // The progress indicator is closed on the UI thread, and a failure here does not stop
            // the launch.
            runOnUiThread {
                Utils.stopProgress(mContext)
            }
        }catch (e: Exception){
            e.printStackTrace()
        }

        val intent = Intent(this@MainDashboard, WebViewActivity::class.java)
        intent.putExtra("KEY", ""+orderId)
        // Dashes are removed from the transaction number before it is passed on. For example,
        // "12-34" becomes "1234".
        intent.putExtra("TRANS_NO",""+(trans_no).replace("-",""))
        intent.putExtra("PRICE",""+ACU.MySP.getSPString(mContext, ACU.USER_PRICE,""))
        // GST and the paid amount default to "0" and the price to an empty string when they are
        // not stored.
        intent.putExtra("GST",""+ACU.MySP.getSPString(mContext, ACU.USER_GST,"0"))
        intent.putExtra("PAID_AMOUNT",""+ACU.MySP.getSPString(mContext, ACU.USER_PAID_AMT,"0"))
        intent.putExtra("AMT",""+ammount)
        intent.putExtra("USER_NAME",""+ACU.MySP.getSPString(mContext, ACU.USER_NAME,""))
        intent.putExtra("MOBILE_NO",""+ACU.MySP.getSPString(mContext, ACU.MOBILE_NO,""))
        // Request code 101 identifies this request in the activity result callback.
        startActivityForResult(intent, 101)
    }

}
