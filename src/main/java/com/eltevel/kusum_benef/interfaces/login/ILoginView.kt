/*
 * Declares the callbacks through which the login presenter hands decoded server replies back to
 * the screen, as a success and error pair per request. LoginPresenterImpl calls the login,
 * send-OTP and verify-update pairs. Each success gets the reply parsed into a model, and each
 * error gets the error body parsed the same way.
 */
package com.eltevel.kusum_benef.interfaces.login

import com.eltevel.kusum_benef.model.error.ErrorModel
import com.eltevel.kusum_benef.model.force_update.ForceUpdateModel
import com.eltevel.kusum_benef.model.forgot_password.ForgotPasswordModel
import com.eltevel.kusum_benef.model.forgot_password.error.LoginErrorModel
import com.eltevel.kusum_benef.model.login.LoginModel
import com.eltevel.kusum_benef.model.login.NewMobLoginModel

/**
 * Callbacks of the login screen, one Success/Error pair per request; pid is the request's tag id.
 */
interface ILoginView {
    fun onLoginSuccess(pid: Int, loginModel: LoginModel)
    /**
     * The login error body arrives as a LoginErrorModel, while the OTP and check errors use
     * ErrorModel.
     */
    fun onLoginError(pid: Int, loginErrorModel: LoginErrorModel)

    fun onForceUpdateSuccess(pid: Int, mForceUpdateModel: ForceUpdateModel)
    fun onForceUpdateError(pid: Int, mErrorModel: ErrorModel)

    fun onForgotPasswordSuccess(pid: Int, forgotPasswordModel: ForgotPasswordModel)
    /**
     * This error is handed over as raw text, not as a parsed model.
     */
    fun onForgotPasswordError(pid: Int, errorData: String)

    fun onCheckNewMobSuccess(pid: Int, newMobLoginModel: NewMobLoginModel)
    fun onCheckNewMobError(pid: Int, errorData: ErrorModel)

    fun onSendOtpNewMobSuccess(pid: Int, newMobLoginModel: NewMobLoginModel)
    fun onSendOtpNewMobError(pid: Int, errorData: ErrorModel)

    fun onVerifyUpdateMobOtpSuccess(pid: Int, newMobLoginModel: NewMobLoginModel)
    fun onVerifyUpdateMobOtpError(pid: Int, errorData: ErrorModel)
}
