package com.eltevel.kusum_benef.utils.otp_verification_manual

import android.content.Intent
import com.eltevel.kusum_benef.utils.ACU
import com.eltevel.kusum_benef.view.activity.LoginActivity
import com.eltevel.kusum_benef.view.activity.MainDashboardCards
import com.eltevel.kusum_benef.view.activity.VerifyOtpPaymentActivity

/**
 * The OTP step of a login (extras phone_number, phone_code): the OTP the login sent is checked
 * with the server (resend asks for a new one); a verified OTP completes the login and opens the
 * home screen. Cancel goes back to the login form.
 */
class VerificationCodeManualActivity : VerifyOtpPaymentActivity() {

    override val sendOtpOnOpen = false

    override fun onVerified() {
        ACU.MySP.setSPBoolean(this, ACU.LOGIN_FLAG, true)
        startActivity(Intent(this, MainDashboardCards::class.java))
        finish()
    }

    override fun onCancel() {
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }
}
