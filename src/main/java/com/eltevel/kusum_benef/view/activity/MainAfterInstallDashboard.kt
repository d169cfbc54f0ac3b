/*
 * Reads the controller id from the session once, in onCreate, and shows it. Each button press
 * hands that id to the dashboard presenter with a command string: "1" for the on button and "0"
 * for the off button. The presenter was created with this activity as its view, so its reply comes
 * back through onSendOndemandDataSuccess or onSendOndemandDataError. Both of those show the same
 * toast of the reply's message, so on screen an accepted command and a refused one differ only in
 * their text. All the other callbacks have empty bodies.
 */
package com.eltevel.kusum_benef.view.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.eltevel.kusum_benef.R
import com.eltevel.kusum_benef.interfaces.dashboard.DashboardPresenterImpl
import com.eltevel.kusum_benef.interfaces.dashboard.IDashboardView
import com.eltevel.kusum_benef.model.ModelButtonStopAction
import com.eltevel.kusum_benef.model.ModelClassVendor
import com.eltevel.kusum_benef.model.ModelPayment
import com.eltevel.kusum_benef.model.ModelSaveVendor
import com.eltevel.kusum_benef.model.ModelUpdateContact
import com.eltevel.kusum_benef.model.PaymentHistory
import com.eltevel.kusum_benef.model.checkPaymentModel
import com.eltevel.kusum_benef.model.error.ErrorModel
import com.eltevel.kusum_benef.model.force_update.ForceUpdateModel
import com.eltevel.kusum_benef.model.login.NewMobLoginModel
import com.eltevel.kusum_benef.model.my_scheme.MyScheme
import com.eltevel.kusum_benef.model.submit_work.SubmitWorkModel
import com.eltevel.kusum_benef.utils.ACU
import com.eltevel.kusum_benef.utils.LTU

/**
 * The after-installation screen (pump control): switches the pump of the beneficiary's controller
 * (USER_DEVICE_ID) on or off through send_ondemand_data and toasts the server's answer. Only the
 * on-demand callbacks of IDashboardView are used here.
 */
class MainAfterInstallDashboard : AppCompatActivity(), IDashboardView {

    /**
     * The activity itself, kept as a field and passed wherever a Context is needed for session
     * reads and toasts.
     */
    internal var mContext: MainAfterInstallDashboard = this
    /**
     * Set in onCreate before any click listener is attached, so no button can reach it
     * uninitialised.
     */
    private lateinit var mIDashboardPresenter: DashboardPresenterImpl

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_after_install_dashboard)
        mIDashboardPresenter = DashboardPresenterImpl(this)
        // Empty string when the session holds no controller id. Both listeners capture this value,
        // so a later change to the stored id only reaches this screen when it is created again.
        val deviceId = ACU.MySP.getSPString(mContext, ACU.USER_DEVICE_ID, "")
        findViewById<TextView>(R.id.activity_main_after_install_dashboard_txt_controller_id).text = deviceId
        findViewById<View>(R.id.activity_main_after_install_dashboard_img_toolbar_back).setOnClickListener { finish() }
        findViewById<View>(R.id.activity_main_after_install_dashboard_btn_pump_on).setOnClickListener {
            // "1" is the on command sent for the pump-on button.
            mIDashboardPresenter.sendOnDemandData(deviceId, "1")
        }
        findViewById<View>(R.id.activity_main_after_install_dashboard_btn_pump_off).setOnClickListener {
            // "0" is the off command sent for the pump-off button.
            mIDashboardPresenter.sendOnDemandData(deviceId, "0")
        }
    }

    override fun onSendOndemandDataSuccess(pid: Int, mErrorModel: ErrorModel) {
        // result and msg are read with safe calls, so a reply without them passes null to the
        // toast.
        LTU.TOAST_L(mContext, mErrorModel.result?.msg)
    }

    override fun onSendOndemandDataError(pid: Int, mErrorModel: ErrorModel) {
        // Failures are shown exactly like successes: the reply's message, toasted.
        LTU.TOAST_L(mContext, mErrorModel.result?.msg)
    }

    /**
     * The remaining IDashboardView callbacks are left empty, so any reply of those kinds is
     * ignored on this screen.
     */
    override fun onVerifyUpdateMobOtpSuccess(pid: Int, newMobLoginModel: NewMobLoginModel) {}
    override fun onVerifyUpdateMobOtpError(pid: Int, errorData: ErrorModel) {}
    override fun onMySchemeSuccess(pid: Int, myScheme: MyScheme) {}
    override fun onMySchemeError(pid: Int, errorModel: ErrorModel) {}
    override fun onPaymentSuccess(pid: Int, mModelPayment: ModelPayment) {}
    override fun onPaymentError(pid: Int, errorModel: ErrorModel) {}
    override fun onSubmitWorkError(pid: Int, mErrorModel: ErrorModel) {}
    override fun onSubmitWorkSuccess(pid: Int, mSubmitWorkModel: SubmitWorkModel) {}
    override fun onForceUpdateError(pid: Int, mErrorModel: ErrorModel) {}
    override fun onForceUpdateSuccess(pid: Int, mForceUpdateModel: ForceUpdateModel) {}
    override fun onUpdateStatusError(pid: Int, errorModel: ErrorModel) {}
    override fun onUpdateStatusSuccess(pid: Int, mModelSaveVendor: ModelSaveVendor) {}
    override fun onUpdateContactError(pid: Int, mErrorModel: ErrorModel) {}
    override fun onUpdateContactSuccess(pid: Int, mModelUpdateContact: ModelUpdateContact) {}
    override fun onPaymentHistoryError(pid: Int, errorModel: ErrorModel) {}
    override fun onPaymentHistorySuccess(pid: Int, mPaymentHistory: PaymentHistory) {}
    override fun onSAVEVENDORLISTError(pid: Int, errorModel: ErrorModel) {}
    override fun onSAVEVENDORLISTSuccess(pid: Int, mModelSaveVendor: ModelSaveVendor) {}
    override fun onGETVENDORLISTError(pid: Int, errorModel: ErrorModel) {}
    override fun onGETVENDORLISTSuccess(pid: Int, mModelClassVendor: ModelClassVendor) {}
    override fun onCheckPaymentHistoryError(pid: Int, errorModel: ErrorModel) {}
    override fun onCheckPaymentHistorySuccess(pid: Int, mCheckPaymentHistory: checkPaymentModel) {}
    override fun onButtonStopActionError(pid: Int, errorModel: ErrorModel) {}
    override fun onButtonStopActionSuccess(pid: Int, mModelButtonStopAction: ModelButtonStopAction) {}
}
