/*
 * Builds form maps for the login, send-OTP and verify-update-mobile requests, hands them to
 * AsyncInteractor as POSTs, and turns the JSON that comes back into models for the view. Each
 * request carries a tag id, and the same id comes back in onRequestCompletion or
 * onRequestCompletionError. That id picks which model to parse and which view callback to call. A
 * progress dialog opens before each request goes out and closes first thing in either completion
 * callback.
 */
package com.eltevel.kusum_benef.interfaces.login

import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.eltevel.kusum_benef.async.AsyncInteractor
import com.eltevel.kusum_benef.async.OnRequestListener
import com.eltevel.kusum_benef.model.error.ErrorModel
import com.eltevel.kusum_benef.model.forgot_password.error.LoginErrorModel
import com.eltevel.kusum_benef.model.login.LoginModel
import com.eltevel.kusum_benef.model.login.NewMobLoginModel
import com.eltevel.kusum_benef.utils.ACU
import com.eltevel.kusum_benef.utils.AppConstants
import com.eltevel.kusum_benef.utils.NetworkStatus
import com.eltevel.kusum_benef.utils.Utils

/**
 * Presenter for the login screen: it sends each request through AsyncInteractor and routes the
 * reply back to the view by the tag id it was sent with. Every reply status reaches the success
 * callback; the view decides what each status means. The view must be an AppCompatActivity.
 */
class LoginPresenterImpl(private val mILoginView: ILoginView) : ILoginPresenter, OnRequestListener {
    /**
     * The cast throws at construction if the view is not an AppCompatActivity. The activity is the
     * context for preferences, network checks, progress and toasts.
     */
    private val mLoginActivity: AppCompatActivity = mILoginView as AppCompatActivity
    /**
     * One interactor serves all three requests, and their replies are told apart only by pid.
     */
    private val mAsyncInteractor = AsyncInteractor()

    override fun loginApiCall(mobile: String, qrCode: String) {
        val map = HashMap<String, String?>()
        map["mobile"] = mobile
        map["qr_code"] = qrCode
        // The push token saved under FCM_REG_ID goes with the login. "NA" is sent when none has
        // been saved yet.
        map["gcmtoken"] = ACU.MySP.getSPString(mLoginActivity, ACU.FCM_REG_ID, "NA")
        send(AppConstants.TAG_ID_LOGIN, AppConstants.URL.LOGIN.url, map)
    }

    override fun loginSendOtpNewCall(application_no: String, mobile: String, oldMobile: String, password: String) {
        val map = HashMap<String, String?>()
        map["application_no"] = application_no
        map["mobile"] = mobile
        map["old_mobile"] = oldMobile
        map["password"] = password
        send(AppConstants.TAG_ID_SEND_OTP_NEW_MOB, AppConstants.URL.SEND_OTP_NEW_MOB.url, map)
    }

    override fun loginVerifyUpdMobOtpCall(application_no: String, otp_code: String) {
        val map = HashMap<String, String?>()
        map["application_no"] = application_no
        map["otp_code"] = otp_code
        send(AppConstants.TAG_ID_VERIFY_UPDATE_MOB, AppConstants.URL.VERIFY_UPDATE_MOB_OTP.url, map)
    }

    /**
     * With no connection nothing is sent and no progress shows, so no view callback follows and
     * the user sees only the toast.
     */
    private fun send(tagId: Int, url: String, map: HashMap<String, String?>) {
        if (NetworkStatus.checkNetworkStatus(mLoginActivity)) {
            Utils.showProgress(mLoginActivity)
            mAsyncInteractor.validateCredentialsAsync(this, AppConstants.methodPost, tagId, url, map)
        } else {
            Utils.showToast(mLoginActivity, "Please connect to internet")
        }
    }

    /**
     * Every reply status lands in the success callbacks. An id other than the three tags only
     * closes the progress and reaches no callback.
     */
    override fun onRequestCompletion(pid: Int, responseJson: String) {
        Utils.stopProgress(mLoginActivity)
        val gson = Gson()
        when (pid) {
            AppConstants.TAG_ID_LOGIN ->
                mILoginView.onLoginSuccess(pid, gson.fromJson(responseJson, LoginModel::class.java))
            AppConstants.TAG_ID_SEND_OTP_NEW_MOB ->
                mILoginView.onSendOtpNewMobSuccess(pid, gson.fromJson(responseJson, NewMobLoginModel::class.java))
            AppConstants.TAG_ID_VERIFY_UPDATE_MOB ->
                mILoginView.onVerifyUpdateMobOtpSuccess(pid, gson.fromJson(responseJson, NewMobLoginModel::class.java))
        }
    }

    /**
     * The error string is parsed as JSON too, so it must be a JSON body. The login error becomes a
     * LoginErrorModel and the two OTP errors become ErrorModel.
     */
    override fun onRequestCompletionError(pid: Int, error: String) {
        Utils.stopProgress(mLoginActivity)
        val gson = Gson()
        when (pid) {
            AppConstants.TAG_ID_LOGIN ->
                mILoginView.onLoginError(pid, gson.fromJson(error, LoginErrorModel::class.java))
            AppConstants.TAG_ID_SEND_OTP_NEW_MOB ->
                mILoginView.onSendOtpNewMobError(pid, gson.fromJson(error, ErrorModel::class.java))
            AppConstants.TAG_ID_VERIFY_UPDATE_MOB ->
                mILoginView.onVerifyUpdateMobOtpError(pid, gson.fromJson(error, ErrorModel::class.java))
        }
    }
}
