package com.eltevel.kusum_benef.interfaces.login

/**
 * Login requests. A mobile login passes the mobile number and an empty QR code; a QR login the
 * reverse.
 */
interface ILoginPresenter {
    fun loginApiCall(mobile: String, qrCode: String)
    fun loginSendOtpNewCall(application_no: String, mobile: String, oldMobile: String, password: String)
    fun loginVerifyUpdMobOtpCall(application_no: String, otp_code: String)
}
