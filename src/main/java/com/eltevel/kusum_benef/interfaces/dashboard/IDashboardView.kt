/*
 * Receives the outcome of each dashboard request as a pair of callbacks, one for failure carrying
 * an ErrorModel and one for success carrying a typed model. Every callback also gets the pid, an
 * integer request identifier, so one implementation can tell which request a response belongs to.
 * The pairs here outnumber the requests IDashboardPresenter declares, so several pairs have no
 * matching request there.
 */
package com.eltevel.kusum_benef.interfaces.dashboard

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

interface IDashboardView {

    fun onVerifyUpdateMobOtpSuccess(pid: Int, newMobLoginModel: NewMobLoginModel)
    fun onVerifyUpdateMobOtpError(pid: Int, errorData: ErrorModel)

    fun onMySchemeSuccess(pid: Int, myScheme: MyScheme)
    fun onMySchemeError(pid: Int, errorModel: ErrorModel)

    fun onPaymentSuccess(pid: Int, mModelPayment: ModelPayment)
    fun onPaymentError(pid: Int, errorModel: ErrorModel)

    fun onSubmitWorkError(pid: Int, mErrorModel: ErrorModel)
    fun onSubmitWorkSuccess(pid: Int, mSubmitWorkModel: SubmitWorkModel)

    fun onForceUpdateError(pid: Int, mErrorModel: ErrorModel)
    fun onForceUpdateSuccess(pid: Int, mForceUpdateModel: ForceUpdateModel)

    fun onUpdateStatusError(pid: Int, errorModel: ErrorModel)
    /**
     * Status updates and SAVEVENDORLIST successes both deliver a ModelSaveVendor.
     */
    fun onUpdateStatusSuccess(pid: Int, mModelSaveVendor: ModelSaveVendor)

    fun onUpdateContactError(pid: Int, mErrorModel: ErrorModel)
    fun onUpdateContactSuccess(pid: Int, mModelUpdateContact: ModelUpdateContact)

    fun onSendOndemandDataError(pid: Int, mErrorModel: ErrorModel)
    /**
     * Both the success and the error callback for on-demand data take an ErrorModel, so a success
     * reply is read with the same model as a failure.
     */
    fun onSendOndemandDataSuccess(pid: Int, mErrorModel: ErrorModel)

    fun onPaymentHistoryError(pid: Int, errorModel: ErrorModel)
    fun onPaymentHistorySuccess(pid: Int, mPaymentHistory: PaymentHistory)

    fun onSAVEVENDORLISTError(pid: Int, errorModel: ErrorModel)
    fun onSAVEVENDORLISTSuccess(pid: Int, mModelSaveVendor: ModelSaveVendor)

    fun onGETVENDORLISTError(pid: Int, errorModel: ErrorModel)
    fun onGETVENDORLISTSuccess(pid: Int, mModelClassVendor: ModelClassVendor)

    fun onCheckPaymentHistoryError(pid: Int, errorModel: ErrorModel)
    /**
     * The success payload type is checkPaymentModel, distinct from the PaymentHistory used by the
     * payment-history pair above.
     */
    fun onCheckPaymentHistorySuccess(pid: Int, mCheckPaymentHistory: checkPaymentModel)

    fun onButtonStopActionError(pid: Int, errorModel: ErrorModel)
    fun onButtonStopActionSuccess(pid: Int, mModelButtonStopAction: ModelButtonStopAction)



}
