/*
 * Turns dashboard actions into POST requests through AsyncInteractor and hands each reply back to
 * the dashboard view by its request tag. Each request method first checks connectivity, then fills
 * a string map, names a TAG_ID constant and URL, and passes itself as the listener.
 * onRequestCompletion and onRequestCompletionError branch on that same tag, parse the JSON with
 * Gson into a model, stop the progress indicator where one was shown and call the matching success
 * or error method on the view. The view must also be an AppCompatActivity, because init casts it
 * to one for use as the context.
 */
package com.eltevel.kusum_benef.interfaces.dashboard

import androidx.appcompat.app.AppCompatActivity

import com.google.gson.Gson
import com.eltevel.kusum_benef.AppController
import com.eltevel.kusum_benef.async.AsyncInteractor
import com.eltevel.kusum_benef.async.OnRequestListener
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
import com.eltevel.kusum_benef.model.update_payment.UpdatePaymentModel
import com.eltevel.kusum_benef.utils.ACU
import com.eltevel.kusum_benef.utils.AppConstants
import com.eltevel.kusum_benef.utils.LTU
import com.eltevel.kusum_benef.utils.NetworkStatus
import com.eltevel.kusum_benef.utils.Utils

import org.json.JSONObject

/**
 * mIDashboardView does two jobs: it receives every result callback, and cast to mMainDashboard it
 * is the context for connectivity checks, toasts and progress dialogs.
 */
class DashboardPresenterImpl(private val mIDashboardView: IDashboardView) : OnRequestListener,
    IDashboardPresenter {
    /**
     * Same object as mIDashboardView, seen as an activity; assigned in init, so it is never null
     * after construction.
     */
    private val mMainDashboard: AppCompatActivity
    /**
     * One interactor serves every request; replies come back to this object through the
     * OnRequestListener methods, told apart only by the tag passed in.
     */
    private val mAsyncInteractor: AsyncInteractor
    private var mMyScheme: MyScheme? = null
    /**
     * Shared by every tag's error path and by several success paths, so it holds whichever error
     * or reply was parsed last, whatever the request.
     */
    private var mErrorModel: ErrorModel? = null
    private var mModelClassVendor: ModelClassVendor? = null
    /**
     * Also filled by update-status replies, so a status reply overwrites a saved-vendor reply and
     * the other way round.
     */
    private var mModelSaveVendor: ModelSaveVendor? = null
    private var mSubmitWorkModel: SubmitWorkModel? = null
    private var mModelPayment: ModelPayment? = null
    private var mModelButtonStopAction: ModelButtonStopAction? = null
    private var mModelUpdateContact: ModelUpdateContact? = null
    private var mNewMobLoginModel: NewMobLoginModel? = null
    private var mcheckPaymentHistory: checkPaymentModel? = null
    private var mPaymentHistory: PaymentHistory? = null
    private var mUpdatePaymentModel: UpdatePaymentModel? = null



    /**
     * Sends one payment record; ms_id goes out under the key master_benf_id. The reply arrives
     * under TAG_ID_UPDATE_PAYMENT and ends in onPaymentSuccess or onPaymentError.
     */
    override fun updatePayment(
        request_id: String,
        txn_amt: String,
        email: String,
        mob: String,
        benf_name: String,
        ms_id: String,
        benf_id: String
    ) {
        // Offline, only a toast is shown: no progress dialog is opened and no request is made, so
        // no callback follows.
        if (NetworkStatus.checkNetworkStatus(mMainDashboard)) {
            // The dialog opened here is closed by the TAG_ID_UPDATE_PAYMENT branch of either
            // completion handler.
            Utils.showProgress(mMainDashboard)
            val map = HashMap<String, String?>()
            map["request_id"] = request_id
            map["txn_amt"] = txn_amt
            map["email"] = email
            map["mob"] = mob
            map["benf_name"] = benf_name
            map["master_benf_id"] = ms_id
            map["benf_id"] = benf_id
            mAsyncInteractor.validateCredentialsAsync(
                this, AppConstants.methodPost,
                AppConstants.TAG_ID_UPDATE_PAYMENT,
                AppConstants.URL.UPDATE_PAYMEMT.url, map
            )
        } else {
            Utils.showToast(
                mMainDashboard,
                "Please connect to internet"
            )
        }
    }

    /**
     * Reports a device status. Its reply is parsed as ErrorModel and sent to
     * onSendOndemandDataSuccess without any check of a status field.
     */
    override fun sendOnDemandData(device_id: String, status: String) {
        if (NetworkStatus.checkNetworkStatus(mMainDashboard)) {
            Utils.showProgress(mMainDashboard)
            val map = HashMap<String, String?>()
            map["device_id"] = device_id
            map["status"] = status
            mAsyncInteractor.validateCredentialsAsync(
                this, AppConstants.methodPost,
                AppConstants.TAG_ID_SEND_ONDEMAND_DATA,
                AppConstants.URL.SEND_ONDEMAND_DATA.url, map
            )
        } else {
            Utils.showToast(
                mMainDashboard,
                "Please connect to internet"
            )
        }
    }

    /**
     * Builds a multipart request from the survey. Plain fields go in map and files in map1. Only
     * the parameters read below reach the request; the others are accepted and left out.
     */
    override fun submitWork(
        scheme_id: String?, benf_id: String?,
        survey_data: String?, officer_sign: String?, officer_name: String?,
        benef_sign: String?, benef_name: String?, site_lat_long: String?,
        site_address: String?, photo_1: String?, photo_2: String?,
        photo_3: String?, photo_4: String?, photo_5: String?,
        photo_6: String?, verificationRemark: String?, seName: String?,
        seSign: String?, photo1Landmark: String?, photo2Landmark: String?,
        photo3Landmark: String?, verificationData: String?, networkAvail: String?,
        networkSims: String?, surveyStatus: String?, benefRelation: String?,
        surveyTime: String?, discrepancy: String?, reportType: String?,
        approve: String?, approveComment: String?, uploadCopy: String?
    ) {
        // Uses the application instance rather than the activity as context; the !! throws if
        // AppController.instance has not been set.
        if (NetworkStatus.checkNetworkStatus(
                AppController.instance!!
            )
        ) {
            // Any exception while building the request, such as malformed survey JSON or a null
            // survey_data, is printed and swallowed. Then no request is sent and the view gets no
            // callback.
            try {
                val map = HashMap<String, String?>()
                // The request carries scheme_id "9" whatever value the scheme_id parameter holds.
                map["scheme_id"] = "9"
                map["benf_id"] = benf_id
                map["self_survey"] = "Y"

                // Empty strings are left out of the request, and so is "null", which the callers
                // make of an empty column.
                if (networkAvail != "" && networkAvail != "null") {
                    map["is_network_avail"] = networkAvail
                }

                if (networkSims != "" && networkSims != "null") {
                    map["network_sims"] = networkSims
                }
                // surveyTime is sent under the key self_survey_date, not under a name of its own.
                if (surveyTime != "" && surveyTime != "null") {
                    map["self_survey_date"] = surveyTime
                }
                if (site_lat_long != "" && site_lat_long != "null") {
                    map["site_lat_long"] = site_lat_long
                }
                map["remark"] = "No Remark"
                // File fields go in map1, which the interactor receives as a separate multipart
                // map. Only a null check filters them here, so an empty-string photo is still
                // added.
                val map1 = HashMap<String, String?>()
                if (photo_1 != null) {
                    map1["photo1"] = photo_1
                }
                if (photo_2 != null) {
                    map1["photo2"] = photo_2
                }
                if (photo_3 != null) {
                    map1["photo3"] = photo_3
                }
                if (benef_sign != null) {
                    map1["benef_sign"] = benef_sign
                }
                LTU.LE(ACU.TAG, "SUbmitWork::$survey_data")

                // survey_data!! throws on null, and JSONObject throws on text that is not a JSON
                // object; the catch below takes both. trim() removes surrounding whitespace before
                // parsing.
                val jsonObject = JSONObject(survey_data!!.trim())
                LTU.LE(ACU.TAG, "SUbmitWork::$jsonObject")
                // Every survey key is written into the same map as the fixed fields, so a survey
                // key such as benf_id or remark overwrites the value set above.
                val iter = jsonObject.keys()
                while (iter.hasNext()) {
                    val key = iter.next()
                    val value = jsonObject.getString(key)
                    // survey answers are sent as "value__extra"; only the value part is submitted
                    val valueNew = value.split("__").toTypedArray()[0]
                    // A value whose part before "__" is empty, such as "__3", is left out.
                    // "Yes__2" becomes "Y", "No" becomes "N", and "12__x" is sent as "12".
                    if (valueNew != "") {
                        if ("Yes" == valueNew) {
                            map[key] = "Y"
                        } else if ("No" == valueNew) {
                            map[key] = "N"
                        } else {
                            map[key] = valueNew
                        }
                    }
                }

                // No progress dialog is opened in this method; the reply comes back under
                // TAG_ID_SUBMIT_WORK.
                mAsyncInteractor.validateCredentialsMultipartAsync(
                    this,
                    AppConstants.methodPost, AppConstants.TAG_ID_SUBMIT_WORK,
                    AppConstants.URL.SUBMIT_WORK.url, map, map1
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // Offline, this branch still calls stopProgress even though the method never opened a
            // dialog, so a dialog opened before the call is closed here.
            Utils.showToast(
                AppController.instance!!,
                "Please connect to internet"
            )
            Utils.stopProgress(AppController.instance!!)
        }
    }


    /**
     * Posts an empty map; the mobile argument is not added to it. The reply goes to
     * onMySchemeSuccess with no status check.
     */
    override fun getMyScheme(mobile: String) {
        if (NetworkStatus.checkNetworkStatus(mMainDashboard)) {
            Utils.showProgress(mMainDashboard)
            val map = HashMap<String, String?>()
            mAsyncInteractor.validateCredentialsAsync(
                this, AppConstants.methodPost,
                AppConstants.TAG_ID_MYSCHEME,
                AppConstants.URL.MY_SCHEME.url, map
            )
        } else {
            Utils.showToast(
                mMainDashboard,
                "Please connect to internet"
            )
        }
    }

    /**
     * Asks for the vendor list for one scheme and beneficiary; the reply ends in
     * onGETVENDORLISTSuccess or onGETVENDORLISTError.
     */
    fun selectVendor(scheme_id: String, benf_id: String) {
        if (NetworkStatus.checkNetworkStatus(mMainDashboard)) {
            Utils.showProgress(mMainDashboard)
            val map = HashMap<String, String?>()
            map["scheme_id"] = scheme_id
            map["benf_id"] = benf_id
            mAsyncInteractor.validateCredentialsAsync(
                this, AppConstants.methodPost,
                AppConstants.TAG_ID_GET_VENDOR_LIST,
                AppConstants.URL.GET_VENDOR_LIST.url, map
            )
        } else {
            Utils.showToast(
                mMainDashboard,
                "Please connect to internet"
            )
        }
    }

    /**
     * Same two fields as selectVendor but a different tag and URL; the reply is parsed as
     * ModelSaveVendor.
     */
    fun updateStatus(scheme_id: String, benf_id: String) {
        if (NetworkStatus.checkNetworkStatus(mMainDashboard)) {
            Utils.showProgress(mMainDashboard)
            val map = HashMap<String, String?>()
            map["scheme_id"] = scheme_id
            map["benf_id"] = benf_id
            mAsyncInteractor.validateCredentialsAsync(
                this, AppConstants.methodPost,
                AppConstants.TAG_ID_UPDATE_STATUS,
                AppConstants.URL.GET_UPDATE_STATUS.url, map
            )
        } else {
            Utils.showToast(
                mMainDashboard,
                "Please connect to internet"
            )
        }
    }

    /**
     * Only benf_id is sent; scheme_id is taken but not put in the map.
     */
    fun updateButtonStopActions(scheme_id: String, benf_id: String) {
        if (NetworkStatus.checkNetworkStatus(mMainDashboard)) {
            Utils.showProgress(mMainDashboard)
            val map = HashMap<String, String?>()
            map["benf_id"] = benf_id
            mAsyncInteractor.validateCredentialsAsync(
                this, AppConstants.methodPost,
                AppConstants.TAG_ID_BUTTON_STOP_ACTIONS,
                AppConstants.URL.GET_BUTTON_STOP_ACTIONS.url, map
            )
        } else {
            Utils.showToast(
                mMainDashboard,
                "Please connect to internet"
            )
        }
    }

    /**
     * The reply under TAG_ID_PAYMENT_HISTORY is parsed as PaymentHistory and stored in
     * mPaymentHistory.
     */
    fun updatePaymentHistory(benf_id: String) {
        if (NetworkStatus.checkNetworkStatus(mMainDashboard)) {
            Utils.showProgress(mMainDashboard)
            val map = HashMap<String, String?>()
            map["benf_id"] = benf_id
            mAsyncInteractor.validateCredentialsAsync(
                this, AppConstants.methodPost,
                AppConstants.TAG_ID_PAYMENT_HISTORY,
                AppConstants.URL.GET_PAYMENT_HISTORY.url, map
            )
        } else {
            Utils.showToast(
                mMainDashboard,
                "Please connect to internet"
            )
        }
    }

    /**
     * mkId is sent as application_no together with the new and old numbers. The reply comes back
     * under TAG_ID_CHECK_CONTACT_NUMBER and ends in onUpdateContactSuccess or
     * onUpdateContactError.
     */
    fun updateContactNumber(
        mkId: String,
        contactNumberUpdated: String,
        oldMobile: String
    ) {
        if (NetworkStatus.checkNetworkStatus(mMainDashboard)) {
            Utils.showProgress(mMainDashboard)
            val map = HashMap<String, String?>()
            map["application_no"] = mkId
            map["mobile"] = contactNumberUpdated
            map["old_mobile"] = oldMobile
            mAsyncInteractor.validateCredentialsAsync(
                this,
                AppConstants.methodPost,
                AppConstants.TAG_ID_CHECK_CONTACT_NUMBER,
                AppConstants.URL.UPDATE_MOB_OTP.url,
                map
            )
        } else {
            Utils.showToast(
                mMainDashboard,
                "Please connect to internet"
            )
        }
    }

    /**
     * Looks up one transaction by its order id for the given beneficiary; the reply is parsed as
     * checkPaymentModel.
     */
    fun checkPaymentHistory(benf_id: String, transaction_order_id: String) {
        if (NetworkStatus.checkNetworkStatus(mMainDashboard)) {
            Utils.showProgress(mMainDashboard)
            val map = HashMap<String, String?>()
            map["benf_id"] = benf_id
            map["transaction_order_id"] = transaction_order_id
            mAsyncInteractor.validateCredentialsAsync(
                this,
                AppConstants.methodPost,
                AppConstants.TAG_ID_CHECK_PAYMENT_HISTORY,
                AppConstants.URL.CHECK_PAYMENT_HISTORY.url,
                map
            )
        } else {
            Utils.showToast(
                mMainDashboard,
                "Please connect to internet"
            )
        }
    }

    /**
     * Sends the chosen vendor_id for the scheme and beneficiary; a status of "failed" in the reply
     * goes to onSAVEVENDORLISTError.
     */
    fun saveVendor(scheme_id: String, benf_id: String, vendor_id: String) {
        if (NetworkStatus.checkNetworkStatus(mMainDashboard)) {
            Utils.showProgress(mMainDashboard)
            val map = HashMap<String, String?>()
            map["scheme_id"] = scheme_id
            map["benf_id"] = benf_id
            map["vendor_id"] = vendor_id
            mAsyncInteractor.validateCredentialsAsync(
                this, AppConstants.methodPost,
                AppConstants.TAG_ID_SAVE_VENDOR_LIST,
                AppConstants.URL.SAVE_VENDOR.url, map
            )
        } else {
            Utils.showToast(
                mMainDashboard,
                "Please connect to internet"
            )
        }
    }

    /**
     * Runs quietly: no progress dialog, and when offline no toast and no request. Its handlers
     * therefore never call stopProgress.
     */
    override fun getForceUpdate() {
        if (NetworkStatus.checkNetworkStatus(mMainDashboard)) {
            val map = HashMap<String, String?>()
            // benf_id comes from shared preferences under ACU.USER_ID and falls back to "" when
            // nothing is stored.
            map["benf_id"] = ACU.MySP.getSPString(mMainDashboard.applicationContext, ACU.USER_ID,"");
            mAsyncInteractor.validateCredentialsAsync(
                this,
                AppConstants.methodPost,
                AppConstants.TAG_ID_FORCE_UPDATE,
                AppConstants.URL.FORCE_UPDATE.url, map
            )
        }
    }

    /**
     * Fields that are blank after trimming are left out. A non-blank value is sent as passed,
     * untrimmed, so " 123 " goes out with its spaces.
     */
    override fun loginVerifyUpdMobOtpCall(
        application_no: String,
        otp_code: String,
        oldMobile: String
    ) {
        if (NetworkStatus.checkNetworkStatus(mMainDashboard)) {
            Utils.showProgress(mMainDashboard)
            val map = HashMap<String, String>()
            if (application_no.trim() != "") {
                map["application_no"] = application_no
            }
            if (otp_code.trim() != "") {
                map["otp_code"] = otp_code
            }
            // old_mobile depends on otp_code, not on oldMobile. A blank OTP drops both keys, and a
            // blank oldMobile is still sent when the OTP is present.
            if (otp_code.trim() != "") {
                map["old_mobile"] = oldMobile
            }
            mAsyncInteractor.validateCredentialsAsync(
                this, AppConstants.methodPost,
                AppConstants.TAG_ID_VERIFY_UPDATE_MOB,
                AppConstants.URL.VERIFY_UPDATE_MOB_OTP.url, map
            )
        } else {
            Utils.showToast(
                mMainDashboard,
                "Please connect to internet"
            )
        }
    }

    /**
     * Every branch parses the error text as ErrorModel. Gson throws on text that is not JSON and
     * returns null on empty text, and the !! then throws. A pid that matches no branch is ignored,
     * so its progress dialog stays open.
     */
    override fun onRequestCompletionError(pid: Int, error: String) {
        if (pid == AppConstants.TAG_ID_SUBMIT_WORK) {
            Utils.stopProgress(mMainDashboard)
            mErrorModel = Gson().fromJson(error, ErrorModel::class.java)
            mIDashboardView.onSubmitWorkError(pid,mErrorModel!!)
        }else if (pid == AppConstants.TAG_ID_MYSCHEME) {
            Utils.stopProgress(mMainDashboard)
            mErrorModel = Gson().fromJson(error, ErrorModel::class.java)
            mIDashboardView.onMySchemeError(pid,mErrorModel!!)
        } else if (pid == AppConstants.TAG_ID_GET_VENDOR_LIST) {
            Utils.stopProgress(mMainDashboard)
            mErrorModel = Gson().fromJson(error, ErrorModel::class.java)
            mIDashboardView.onGETVENDORLISTError(pid,mErrorModel!!)
        } else if (pid == AppConstants.TAG_ID_SAVE_VENDOR_LIST) {
            Utils.stopProgress(mMainDashboard)
            mErrorModel = Gson().fromJson(error, ErrorModel::class.java)
            mIDashboardView.onSAVEVENDORLISTError(pid,mErrorModel!!)
        } else if (pid == AppConstants.TAG_ID_UPDATE_PAYMENT) {
            Utils.stopProgress(mMainDashboard)
            mErrorModel = Gson().fromJson(error, ErrorModel::class.java)
            mIDashboardView.onPaymentError(pid,mErrorModel!!)
        } else if (pid == AppConstants.TAG_ID_UPDATE_STATUS) {
            Utils.stopProgress(mMainDashboard)
            mErrorModel = Gson().fromJson(error, ErrorModel::class.java)
            mIDashboardView.onUpdateStatusError(pid,mErrorModel!!)
        } else if (pid == AppConstants.TAG_ID_BUTTON_STOP_ACTIONS) {
            Utils.stopProgress(mMainDashboard)
            mErrorModel = Gson().fromJson(error, ErrorModel::class.java)
            mIDashboardView.onButtonStopActionError(pid,mErrorModel!!)
        } else if (pid == AppConstants.TAG_ID_PAYMENT_HISTORY) {
            Utils.stopProgress(mMainDashboard)
            mErrorModel = Gson().fromJson(error, ErrorModel::class.java)
            mIDashboardView.onPaymentHistoryError(pid,mErrorModel!!)
        } else if (pid == AppConstants.TAG_ID_CHECK_PAYMENT_HISTORY) {
            Utils.stopProgress(mMainDashboard)
            mErrorModel = Gson().fromJson(error, ErrorModel::class.java)
            mIDashboardView.onCheckPaymentHistoryError(pid,mErrorModel!!)
        } else if (pid == AppConstants.TAG_ID_SEND_ONDEMAND_DATA) {
            Utils.stopProgress(mMainDashboard)
            mErrorModel = Gson().fromJson(error, ErrorModel::class.java)
            mIDashboardView.onSendOndemandDataError(pid,mErrorModel!!)
        } else if (pid == AppConstants.TAG_ID_CHECK_CONTACT_NUMBER) {
            Utils.stopProgress(mMainDashboard)
            mErrorModel = Gson().fromJson(error, ErrorModel::class.java)
            mIDashboardView.onUpdateContactError(pid,mErrorModel!!)
        } else if (pid == AppConstants.TAG_ID_FORCE_UPDATE) {
            mErrorModel = Gson().fromJson(error, ErrorModel::class.java)
            mIDashboardView.onForceUpdateError(pid, mErrorModel!!)
        } else if (pid == AppConstants.TAG_ID_VERIFY_UPDATE_MOB) {
            Utils.stopProgress(mMainDashboard)
            mErrorModel = Gson().fromJson(error, ErrorModel::class.java)
            mIDashboardView.onVerifyUpdateMobOtpError(pid, mErrorModel!!)
        }
    }


    /**
     * Most branches follow one pattern: parse into the tag's model, read result.status, and on
     * exactly "failed" parse the same JSON again as ErrorModel for the error callback. Any other
     * status counts as success. The !! on result or status throws when the reply lacks them.
     */
    override fun onRequestCompletion(pid: Int, responseJson: String) {
        // This branch does not call stopProgress; only the view callbacks run.
        if (pid == AppConstants.TAG_ID_SUBMIT_WORK) {
            mSubmitWorkModel = Gson().fromJson(responseJson, SubmitWorkModel::class.java)
            val result = mSubmitWorkModel!!.result!!
            val status = result.status!!
            if (status == "failed") {
                mErrorModel = Gson().fromJson(responseJson, ErrorModel::class.java)
                mIDashboardView.onSubmitWorkError(pid,mErrorModel!!)
            } else mIDashboardView.onSubmitWorkSuccess(pid,mSubmitWorkModel!!)
        } else if (pid == AppConstants.TAG_ID_CHECK_CONTACT_NUMBER) {
            // On success stopProgress is called here and again in the else branch below, twice in
            // a row.
            Utils.stopProgress(mMainDashboard)
            mModelUpdateContact =
                Gson().fromJson(responseJson, ModelUpdateContact::class.java)

            val result = mModelUpdateContact!!.result!!
            val status = result.status!!
            if (status == "failed") {
                mErrorModel = Gson().fromJson(responseJson, ErrorModel::class.java)
                mIDashboardView.onUpdateContactError(pid,mErrorModel!!)
            } else {
                Utils.stopProgress(mMainDashboard)
                mIDashboardView.onUpdateContactSuccess(pid,mModelUpdateContact!!)
            }
        } else if (pid == AppConstants.TAG_ID_VERIFY_UPDATE_MOB) {
            Utils.stopProgress(mMainDashboard)
            mNewMobLoginModel =
                Gson().fromJson(responseJson, NewMobLoginModel::class.java)
            val result = mNewMobLoginModel!!.result!!
            val status = result.status!!
            if (status == "failed") {
                mErrorModel = Gson().fromJson(responseJson, ErrorModel::class.java)
                mIDashboardView.onVerifyUpdateMobOtpError(pid,mErrorModel!!)
            } else {
                Utils.stopProgress(mMainDashboard)
                mIDashboardView.onVerifyUpdateMobOtpSuccess(pid,mNewMobLoginModel!!)
            }
        } else if (pid == AppConstants.TAG_ID_MYSCHEME) {
            Utils.stopProgress(mMainDashboard)
            mMyScheme = Gson().fromJson(responseJson, MyScheme::class.java)
            mIDashboardView.onMySchemeSuccess(pid,mMyScheme!!)

        } else if (pid == AppConstants.TAG_ID_GET_VENDOR_LIST) {
            Utils.stopProgress(mMainDashboard)
            mModelClassVendor =
                Gson().fromJson(responseJson, ModelClassVendor::class.java)
            val result = mModelClassVendor!!.result!!
            val status = result.status!!
            if (status == "failed") {
                mErrorModel = Gson().fromJson(responseJson, ErrorModel::class.java)
                mIDashboardView.onGETVENDORLISTError(pid,mErrorModel!!)
            } else {
                mIDashboardView.onGETVENDORLISTSuccess(pid,mModelClassVendor!!)
            }
        } else if (pid == AppConstants.TAG_ID_SAVE_VENDOR_LIST) {
            Utils.stopProgress(mMainDashboard)
            mModelSaveVendor =
                Gson().fromJson(responseJson, ModelSaveVendor::class.java)
            val result = mModelSaveVendor!!.result!!
            val status = result.status!!
            if (status == "failed") {
                mErrorModel = Gson().fromJson(responseJson, ErrorModel::class.java)
                mIDashboardView.onSAVEVENDORLISTError(pid,mErrorModel!!)
            } else {
                mIDashboardView.onSAVEVENDORLISTSuccess(pid,mModelSaveVendor!!)
            }
        } else if (pid == AppConstants.TAG_ID_UPDATE_PAYMENT) {
            Utils.stopProgress(mMainDashboard)
            mModelPayment =
                Gson().fromJson(responseJson, ModelPayment::class.java)
            val result = mModelPayment!!.result!!
            val status = result.status!!
            if (status == "failed") {
                mErrorModel = Gson().fromJson(responseJson, ErrorModel::class.java)
                mIDashboardView.onPaymentError(pid,mErrorModel!!)
            } else {
                mIDashboardView.onPaymentSuccess(pid,mModelPayment!!)
            }
        } else if (pid == AppConstants.TAG_ID_UPDATE_STATUS) {
            Utils.stopProgress(mMainDashboard)
            mModelSaveVendor =
                Gson().fromJson(responseJson, ModelSaveVendor::class.java)
            val result = mModelSaveVendor!!.result!!
            val status = result.status!!
            if (status == "failed") {
                mErrorModel = Gson().fromJson(responseJson, ErrorModel::class.java)
                mIDashboardView.onUpdateStatusError(pid,mErrorModel!!)
            } else {
                mIDashboardView.onUpdateStatusSuccess(pid,mModelSaveVendor!!)
            }
        } else if (pid == AppConstants.TAG_ID_BUTTON_STOP_ACTIONS) {
            Utils.stopProgress(mMainDashboard)
            mModelButtonStopAction =
                Gson().fromJson(responseJson, ModelButtonStopAction::class.java)
            val result = mModelButtonStopAction!!.result!!
            val status = result.status!!
            if (status == "failed") {
                mErrorModel = Gson().fromJson(responseJson, ErrorModel::class.java)
                mIDashboardView.onButtonStopActionError(pid,mErrorModel!!)
            } else {
                mIDashboardView.onButtonStopActionSuccess(pid,mModelButtonStopAction!!)
            }
        } else if (pid == AppConstants.TAG_ID_PAYMENT_HISTORY) {
            Utils.stopProgress(mMainDashboard)
            mPaymentHistory = Gson().fromJson(responseJson, PaymentHistory::class.java)
            val result = mPaymentHistory!!.result!!
            val status = result.status!!
            if (status == "failed") {
                mErrorModel = Gson().fromJson(responseJson, ErrorModel::class.java)
                mIDashboardView.onPaymentHistoryError(pid,mErrorModel!!)
            } else {
                mIDashboardView.onPaymentHistorySuccess(pid,mPaymentHistory!!)
            }
        } else if (pid == AppConstants.TAG_ID_CHECK_PAYMENT_HISTORY) {
            Utils.stopProgress(mMainDashboard)
            mcheckPaymentHistory =
                Gson().fromJson(responseJson, checkPaymentModel::class.java)
            val result = mcheckPaymentHistory!!.result!!
            val status = result.status!!
            if (status == "failed") {
                mErrorModel = Gson().fromJson(responseJson, ErrorModel::class.java)
                mIDashboardView.onCheckPaymentHistoryError(pid,mErrorModel!!)
            } else {
                mIDashboardView.onCheckPaymentHistorySuccess(pid,mcheckPaymentHistory!!)
            }
        } else if (pid == AppConstants.TAG_ID_SEND_ONDEMAND_DATA) {
            Utils.stopProgress(mMainDashboard)
            mErrorModel = Gson().fromJson(responseJson, ErrorModel::class.java)
            mIDashboardView.onSendOndemandDataSuccess(pid,mErrorModel!!)
        } else if (pid == AppConstants.TAG_ID_FORCE_UPDATE) {
            val forceUpdateModel = Gson().fromJson(responseJson, ForceUpdateModel::class.java)
            mIDashboardView.onForceUpdateSuccess(pid,forceUpdateModel!!)
        }
    }

    /**
     * Runs after the field initializers above. The cast throws ClassCastException when the view is
     * not an AppCompatActivity, so construction fails before any request can be made.
     */
    init {
        mMainDashboard = mIDashboardView as AppCompatActivity
        mAsyncInteractor = AsyncInteractor()
    }


}
