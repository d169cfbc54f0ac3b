/*
 * Holds app-wide settings in one singleton: numeric ids for each kind of request, HTTP method
 * names, shared timer state, request field keys and the endpoint table. The URL enum builds every
 * endpoint address from the host, passed through BASE_URL, plus a service folder and the
 * constant's path. The host must therefore be settled before this object first loads, and the
 * addresses are fixed once the URL enum itself loads. Everything here declared with var is mutable
 * global state that any caller can change.
 */
package com.eltevel.kusum_benef.utils

import android.os.CountDownTimer

object AppConstants {
    /**
     * Declared var, so any code can change it at run time; it holds the same value, 200, as
     * TAG_ID_LOGIN.
     */
    var SUCCESS_CODE = 200;

    /**
     * Request ids run from 200 to 214 and then from 227 to 248, and no two TAG_ID constants share
     * a number. The ones declared with var can be reassigned, while the later val ones cannot.
     */
    var TAG_ID_LOGIN = 200;
    var TAG_ID_SIGNUP = 201;
    var TAG_ID_FORGOT_PASSWORD = 202;
    var TAG_ID_GET_SCHEME_DETAILS = 203;
    var TAG_ID_NEW_SCHEME_REGISTRATION = 204;
    var TAG_ID_EDIT_PROFILE = 205;
    var TAG_ID_CHANGE_PASSWORD = 206;
    var TAG_ID_REGISTER_USER = 207;
    var TAG_ID_GRAMPANCHAYAT = 208;
    var TAG_ID_VILLAGE = 209;
    var TAG_ID_PADA = 210;
    var TAG_ID_ALL_SCHEME = 211;
    var TAG_ID_MYSCHEME = 212;
    var TAG_ID_UPDATE_PAYMENT = 213;
    var TAG_ID_SYSTEM_DATA = 214;
    var TAG_ID_VERIFY_OTP = 227;
    var TAG_ID_RESEND_OTP = 228;
    var TAG_ID_MY_GRIEVANCE = 229;
    var TAG_ID_ADD_GRIEVANCE = 230;
    var TAG_ID_UPDATE_PROFILE_PIC = 231;
    var TAG_ID_FORCE_UPDATE = 232;
    var TAG_ID_GRIEVANCE_TITLE_LISt = 233;
    var TAG_ID_SEND_ONDEMAND_DATA = 234;
    val TAG_ID_SUBMIT_WORK: Int = 235
    val TAG_ID_SCHEME_LIST: Int = 236
    val TAG_ID_DISTRICT_VILLAGE_LIST: Int = 237
    val TAG_ID_USER_ACTIVE_STATUS: Int = 238
    val TAG_ID_GET_VENDOR_LIST: Int = 239
    val TAG_ID_SAVE_VENDOR_LIST: Int = 240
    val TAG_ID_UPDATE_STATUS: Int = 241
    val TAG_ID_CHECK_DUPLICATE: Int = 242
    val TAG_ID_SEND_OTP_NEW_MOB: Int = 243
    val TAG_ID_VERIFY_UPDATE_MOB: Int = 244
    val TAG_ID_PAYMENT_HISTORY: Int = 245
    val TAG_ID_CHECK_PAYMENT_HISTORY: Int = 246
    val TAG_ID_CHECK_CONTACT_NUMBER: Int = 247
    val TAG_ID_BUTTON_STOP_ACTIONS: Int = 248

    //Timers
    var countDownTimerRefresh: CountDownTimer? = null
    /**
     * Together with countDownTimerRefresh above, this is process-wide timer state that starts at
     * 0. It keeps whatever value a caller last stored, because this object lives for the whole
     * process.
     */
    var valueCounter: Long = 0

    var IS_LIVE_BUILD = true;

    /**
     * These are request kind labels; methodMultipart's "MULTIPART" is a label rather than a
     * standard HTTP method name.
     */
    var methodGet = "GET";
    var methodDelete = "DELETE";
    var methodPost = "POST";
    var methodPut = "PUT";
    var methodMultipart = "MULTIPART";

    /**
     * The system property "kusum.webservice.host" points the app at another server (the
     * replacement in stubs/server for tests and the start command); it must be set before this
     * object first loads.
     */
    var WEBSERVICE_HOST: String = System.getProperty("kusum.webservice.host") ?: "https://service.example/ws/";

    /**
     * Copied from WEBSERVICE_HOST only once, when the object loads, so a later assignment to
     * WEBSERVICE_HOST does not change any endpoint address.
     */
    private var BASE_URL: String? = WEBSERVICE_HOST;

    /**
     * Each constant carries the exact key string it stands for. DEVICEID ("deviceId") and
     * DEVICE_ID_GCM ("deviceid") differ only in letter case, so the two keys are not
     * interchangeable.
     */
    enum class TAGNAME(val value: String) {
        EMAIL("email"),
        PASSWORD("password"),
        UID("uid"),
        TAGS("tags"),
        DESCRIPTION("description"),
        SRC("src"),
        MOBILE("mobile"),
        KEY("key"),
        DATA("data"),
        STATUS("status"),
        USERID("userId"),
        DEVICEID("deviceId"),
        MESSAGE("message"),
        CMD("cmd"),
        DEVICE_ID_GCM("deviceid"),
        FILES("files"),
        LOCATION("location"),
        LATITUDE("latitude"),
        LONGITUDE("longitude"),
        GCMTOKEN("gcmtoken"),
        TOKEN("token"),
        FOLLOWERPHONENO("follwerPhoneno");
    }

    /**
     * Some constants share a path and so resolve to the same address. GET_SCHEME_DETAILS and
     * SCAN_QR_CODE both use "scan_qr_code", GET_ALL_SCHEME and MY_SCHEME both use
     * "get_benf_schemes", and SEND_OTP_NEW_MOB and UPDATE_MOB_OTP both use "send_otp_new_mobile".
     */
    enum class URL(path: String?) {
        LOGIN("beneficiary_login"),
        SIGNUP("customer_signup"),
        FORGOT_PASSWORD("forgot_password"),
        AUTHENTICATE_USER("authenticateUser"),
        CHANGE_PASSWORD("change_password"),
        NEW_SCHEME_REGISTRATION("save_benef_data"),
        GET_SCHEME_DETAILS("scan_qr_code"),
        EDIT_PROFILE("edit_profile"),
        SCAN_QR_CODE("scan_qr_code"),
        GET_GRAMPANCHAYAT("get_grampanchayat"),
        GET_VILLAGE("get_village"),
        GET_PADA("get_pada"),
        GET_ALL_SCHEME("get_benf_schemes"),
        MY_SCHEME("get_benf_schemes"),
        GET_VENDOR_LIST("get_vendor_list"),
        GET_UPDATE_STATUS("get_benf_payment_status"),
        GET_BUTTON_STOP_ACTIONS("mahadisccom_stop_action"),
        GET_PAYMENT_HISTORY("payment_status_data"),
        CHECK_PAYMENT_HISTORY("update_payment_status"),
        SAVE_VENDOR("save_benf_vendor"),
        SYSTEM_DATA("get_systems_data"),
        VERIFY_OTP("verify_benf_otp"),
        RESEND_OTP("send_otp"),
        SUBMIT_JSR_INSPECTION("save_jsr_inspection"),
        SUBMIT_WORK("save_self_survey_report"),
        ADD_GRIEVANCE("add_grievance"),
        MY_GRIEVANCE("my_grievance"),
        GRIEVANCE_TITLE_LISt("grievance_list"),
        UPDATE_PAYMEMT("mahadisccom_payment_request"),
        UPDATE_PROFILE_PIC("update_user_pro_pic"),
        FORCE_UPDATE("get_benf_app_version"),
        SEND_ONDEMAND_DATA("send_ondemand_data"),
        CHECK_DUPLICATE_MOB("check_duplicate_mobile"),
        SEND_OTP_NEW_MOB("send_otp_new_mobile"),
        VERIFY_UPDATE_MOB_OTP("verify_upd_mob_otp"),
        UPDATE_MOB_OTP("send_otp_new_mobile");

        /**
         * baseUrl reads this member property, not the companion's "rms_api/", because inside the
         * class body the member of the instance takes precedence over the companion's.
         */
        var SERVICE_URL = "beneficiary_api_new/"

        /**
         * Initializers run top to bottom, so SERVICE_URL is already set at this point. The !!
         * would throw NullPointerException if BASE_URL were null when the enum first loads, which
         * is the moment every constant's address is computed.
         */
        var baseUrl = BASE_URL!! + SERVICE_URL

        val url: String

        /**
         * For example, LOGIN gets WEBSERVICE_HOST + "beneficiary_api_new/" + "beneficiary_login",
         * which is the default host followed by beneficiary_api_new/beneficiary_login.
         */
        init {
            url = baseUrl + path
        }

        /**
         * Reachable only as URL.SERVICE_URL. Changing it has no effect on any url value, since
         * those read the member property above and are computed once.
         */
        companion object {
            var SERVICE_URL = "rms_api/"
        }
    }
}
