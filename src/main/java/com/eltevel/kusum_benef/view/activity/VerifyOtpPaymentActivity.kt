/*
 * Every request goes through send, which adds the session's USER_ID as benf_id and the
 * phone_number extra as mobile. It then shows progress and posts through AsyncInteractor, with
 * this activity as the listener. The reply returns to onRequestCompletion or
 * onRequestCompletionError with the request's tag as pid. Only a verify reply whose status is
 * "success" calls onVerified; a resend reply or a refused OTP just toasts the message. Subclasses
 * adjust the flow through sendOtpOnOpen, onVerified and onCancel.
 */
package com.eltevel.kusum_benef.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.eltevel.kusum_benef.R
import com.eltevel.kusum_benef.async.AsyncInteractor
import com.eltevel.kusum_benef.async.OnRequestListener
import com.eltevel.kusum_benef.databinding.DialogVerifyOtpBinding
import com.eltevel.kusum_benef.model.error.ErrorModel
import com.eltevel.kusum_benef.utils.ACU
import com.eltevel.kusum_benef.utils.AppConstants
import com.eltevel.kusum_benef.utils.LTU
import com.eltevel.kusum_benef.utils.NetworkStatus
import com.eltevel.kusum_benef.utils.Utils
import com.google.gson.Gson

/**
 * Confirms a dashboard action (payment, vendor selection) by an OTP sent to the beneficiary's
 * mobile (extras phone_number, phone_code), through the login OTP service (send_otp,
 * verify_benf_otp). A verified OTP returns RESULT_OK with extra status "200"; cancel returns
 * RESULT_CANCELED.
 */
open class VerifyOtpPaymentActivity : AppCompatActivity(), OnRequestListener {

    private lateinit var binding: DialogVerifyOtpBinding
    private val mAsyncInteractor = AsyncInteractor()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogVerifyOtpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.dialogTitle.text = getString(R.string.str_otp_sent_to,
            intent.getStringExtra("phone_code") + " " + intent.getStringExtra("phone_number"))
        // onCreate runs after the object is fully constructed, so a subclass's override of
        // sendOtpOnOpen already holds its own value here.
        if (sendOtpOnOpen) sendOtp()
        binding.textViewResendOtp.setOnClickListener { sendOtp() }
        binding.textViewVerifyNow.setOnClickListener { verifyOtp() }
        // The verify link and the yes button behave the same way.
        binding.dialogValidateYes.setOnClickListener { verifyOtp() }
        binding.dialogValidateNo.setOnClickListener { onCancel() }
    }

    /** The OTP is sent when the screen opens (a login's OTP comes with the login instead). */
    protected open val sendOtpOnOpen = true

    /** A verified OTP: back to the dashboard with status "200". */
    protected open fun onVerified() {
        setResult(Activity.RESULT_OK, Intent().putExtra("status", "200"))
        finish()
    }

    protected open fun onCancel() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    private fun sendOtp() {
        send(AppConstants.TAG_ID_RESEND_OTP, AppConstants.URL.RESEND_OTP.url, HashMap())
    }

    private fun verifyOtp() {
        val otp = binding.pinEntry.text.toString()
        // Five characters or fewer are refused on the phone without any request. For example
        // "12345" shows the toast, while "123456" is sent.
        if (otp.length <= 5) {
            Utils.showToastWithCustomLayout(this, getString(R.string.msg_complete_otp))
        } else {
            send(AppConstants.TAG_ID_VERIFY_OTP, AppConstants.URL.VERIFY_OTP.url, hashMapOf("otp_code" to otp))
        }
    }

    private fun send(tagId: Int, url: String, map: HashMap<String, String?>) {
        if (NetworkStatus.checkNetworkStatus(this)) {
            Utils.showProgress(this)
            // These two entries are written into the map the caller passed in. mobile is null when
            // the intent has no phone_number extra.
            map["benf_id"] = ACU.MySP.getSPString(this, ACU.USER_ID, "")
            map["mobile"] = intent.getStringExtra("phone_number")
            mAsyncInteractor.validateCredentialsAsync(this, AppConstants.methodPost, tagId, url, map)
        } else {
            // Offline, no progress is shown and nothing is sent.
            Utils.showToast(this, "Please connect to internet")
        }
    }

    override fun onRequestCompletion(pid: Int, responseJson: String) {
        Utils.stopProgress(this)
        val result = Gson().fromJson(responseJson, ErrorModel::class.java).result
        // pid tells the verify reply apart from the resend reply; a resend reply is never treated
        // as verified, even when its status is "success".
        if (pid == AppConstants.TAG_ID_VERIFY_OTP && result?.status == "success") {
            onVerified()
        } else {
            LTU.TOAST_L(this, result?.msg)
        }
    }

    override fun onRequestCompletionError(pid: Int, error: String) {
        Utils.stopProgress(this)
        // The error body is parsed as an ErrorModel, just like a normal reply.
        LTU.TOAST_L(this, Gson().fromJson(error, ErrorModel::class.java).result?.msg)
    }
}
