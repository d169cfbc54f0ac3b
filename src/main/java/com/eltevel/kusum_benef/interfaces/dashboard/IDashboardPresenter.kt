/*
 * Declares the dashboard actions a presenter must start, from fetching a scheme by mobile number
 * to submitting survey work; every method returns Unit, so results have to come back some other
 * way.
 */
package com.eltevel.kusum_benef.interfaces.dashboard

interface IDashboardPresenter {

    fun getMyScheme(mobile: String)
    fun loginVerifyUpdMobOtpCall(application_no: String, otp_code: String, oldMobile: String)
    fun updatePayment(request_id: String, txn_amt: String, email: String, mob: String, benf_name: String, ms_id: String, benf_id: String)
    /**
     * Unlike the other methods, all 32 parameters here are nullable, so a caller can pass null for
     * any field it lacks.
     */
    fun submitWork(scheme_id: String?, benf_id: String?, survey_data: String?, officer_sign: String?, officer_name: String?, benef_sign: String?, benef_name: String?, site_lat_long: String?, site_address: String?, photo_1: String?, photo_2: String?, photo_3: String?, photo_4: String?, photo_5: String?, photo_6: String?, verificationRemark: String?, seName: String?, seSign: String?, photo1Landmark: String?, photo2Landmark: String?, photo3Landmark: String?, verificationData: String?, networkAvail: String?, networkSims: String?, surveyStatus: String?, benefRelation: String?, surveyTime: String?, discrepancy: String?, reportType: String?, approve: String?, approveComment: String?, uploadCopy: String?)
    fun getForceUpdate()
    fun sendOnDemandData(device_id: String , status:String)

}
