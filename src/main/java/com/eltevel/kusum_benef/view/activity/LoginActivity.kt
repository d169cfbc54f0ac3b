/*
 * Blocks rooted devices and emulators, then runs a sign-in screen where a beneficiary logs in by
 * mobile number or by scanning a QR code. Input is checked in validateInputs and passed to
 * LoginPresenterImpl, which reports back through the ILoginView callbacks. A successful login
 * saves the returned profile through ACU.MySP and moves on to VerificationCodeManualActivity.
 * Other replies reveal extra panels (application number, password, new mobile, OTP) that lead
 * through registering a changed mobile number. Which checks validateInputs applies depends on
 * which panels are visible, so the visibility set by callbacks and onResume steers the flow. The
 * chosen language is stored under ACU.SELECTED_LOCEL and applied by setLocale either before
 * inflation or followed by recreate().
 */
package com.eltevel.kusum_benef.view.activity

import android.Manifest.permission
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.database.CursorWindow
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentTransaction
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.messaging.FirebaseMessaging
import com.eltevel.kusum_benef.R
import com.eltevel.kusum_benef.databinding.ActivityLoginBinding
import com.eltevel.kusum_benef.interfaces.login.ILoginPresenter
import com.eltevel.kusum_benef.interfaces.login.ILoginView
import com.eltevel.kusum_benef.interfaces.login.LoginPresenterImpl
import com.eltevel.kusum_benef.model.error.ErrorModel
import com.eltevel.kusum_benef.model.force_update.ForceUpdateModel
import com.eltevel.kusum_benef.model.forgot_password.ForgotPasswordModel
import com.eltevel.kusum_benef.model.login.LoginModel
import com.eltevel.kusum_benef.model.login.NewMobLoginModel
import com.eltevel.kusum_benef.model.forgot_password.error.LoginErrorModel
import com.eltevel.kusum_benef.utils.ACU
import com.eltevel.kusum_benef.utils.LTU
import com.eltevel.kusum_benef.utils.Utils
import com.eltevel.kusum_benef.utils.VU
import com.eltevel.kusum_benef.utils.ZxingBarcodeScannerActivity
import com.eltevel.kusum_benef.utils.otp_verification_manual.VerificationCodeManualActivity
import com.eltevel.kusum_benef.view.fragments.RegistrationFragment
import com.scottyab.rootbeer.RootBeer
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Acts as the view side of the login presenter. It builds the presenter in initializeUI and
 * receives every server result through the on...Success and on...Error overrides below.
 */
class LoginActivity : AppCompatActivity(), ILoginView, View.OnClickListener {
    /**
     * Only onForgotPasswordSuccess uses this field. The other dialogs in this class build a local
     * variable of the same name.
     */
    private var builder: AlertDialog.Builder? = null
    private lateinit var binding: ActivityLoginBinding
    internal var TAG = "LoginActivity"

    /**
     * Starts as this activity and is set to it again in initializeUI. It is the Context used for
     * every preference read and write, dialog and message call in the class.
     */
    internal var mContext: LoginActivity = this

    /**
     * Stays null until initializeUI runs, and that only happens when the device check passes. The
     * click and result handlers dereference it with !!, so they depend on that order.
     */
    private var mILoginPresenter: ILoginPresenter? = null
    /**
     * Holds the installed versionCode, written by VersionUpdateConfirmation just before it is
     * compared with the server's version.
     */
    var versionName: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The saved language is applied before the first screen is laid out.
        setLocale(ACU.MySP.getSPString(this, ACU.SELECTED_LOCEL, "en"))
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Three independent signals are gathered here: the LTU.isRooted result, the RootBeer
        // check, and a build fingerprint containing "generic". Any one of them is enough to block
        // the app.
        val isRooted = LTU.isRooted(mContext)
        val rootBeer = RootBeer(mContext)
        val isEmulator = Build.FINGERPRINT.contains("generic")

        // Enlarge the CursorWindow size to 100 MB
        try {
            // Reflection on CursorWindow's private static size field; 100 * 1024 * 1024 is
            // 104857600 bytes. If the field is missing or access is refused, the exception is
            // printed and startup continues with the platform default.
            val field =
                CursorWindow::class.java.getDeclaredField("sCursorWindowSize")
            field.isAccessible = true
            field.set(null, 100 * 1024 * 1024)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // VALIDATION FOR ROOTED DEVICES AND EMULATORS....
        if (isRooted || rootBeer.isRooted || isEmulator) {
            // The dialog cannot be cancelled and its only button finishes the activity. On a
            // flagged device initializeUI is never called, so no login controls get listeners.
            val builder = AlertDialog.Builder(this)
            builder.setTitle(mContext.getString(R.string.app_name))
            builder.setMessage("App can not be used on this device")
            builder.setPositiveButton("Ok") { dialog, which ->
                dialog.cancel()
                finish()
            }
            val alertDialog = builder.create()
            alertDialog.setCancelable(false)
            alertDialog.show()
        } else {
            // The permission request returns at once, and the user's answer comes later. The UI is
            // therefore set up without waiting for it.
            requestPermissions()

            initializeUI()
            try {
                // Starts fetching the FCM token early so that FCM_REG_ID is usually stored before
                // the first login tap. Exceptions thrown while starting the fetch are printed and
                // ignored.
                FCMRegistration()
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()

            }
        }

    }

    private fun initializeUI() {
        mContext = this@LoginActivity

        // The presenter gets this activity as its view, and its results come back through the
        // ILoginView overrides in this class.
        mILoginPresenter = LoginPresenterImpl(this@LoginActivity, )

        // The username field is cleared on every initialisation, including after recreate() from a
        // language switch.
        binding.activityLoginEdtUsername.setText("")
        binding.activityLoginBtnLogin.setOnClickListener(this)
        binding.activityLoginUpdateBtnLogin.setOnClickListener(this)
        binding.activityLoginBtnLoginUsingQrCode.setOnClickListener(this)
        binding.activityLoginBtnRegister.setOnClickListener(this)
        binding.activityLoginVerifyOtp.setOnClickListener(this)
        binding.activityLoginBtnPassword.setOnClickListener(this)
        binding.activityLoginTextviewPrivacyPolicy.setOnClickListener(this)

        // The toggle mirrors the stored language: unchecked means "mr" (Marathi), and any other
        // stored value, including the default "en", shows as checked.
        if (ACU.MySP.getSPString(mContext, ACU.SELECTED_LOCEL, "en") == "mr") {
            binding.tbLanguage.isChecked = false
        } else {
            binding.tbLanguage.isChecked = true
        }

        // Each tap saves the new code before recreating. The recreated activity reads it back in
        // onCreate and applies it before inflating.
        binding.tbLanguage.setOnClickListener(View.OnClickListener {
            if (binding.tbLanguage.isChecked) {

                ACU.MySP.setSPString(mContext, ACU.SELECTED_LOCEL, "en")
                setLocale("en")
                recreate()
            } else {

                ACU.MySP.setSPString(mContext, ACU.SELECTED_LOCEL, "mr")
                setLocale("mr")
                recreate()
            }
        })


    }

    /**
     * Handles the seven buttons registered in initializeUI; the language toggle has its own
     * listener. Each server call first passes validateInputs, whose checks depend on which panels
     * are currently shown.
     */
    override fun onClick(v: View) {
        when (v.id) {

            R.id.activity_login_btn_login -> {
                // Login needs a stored FCM token. While the stored value is still the "NA"
                // default, a tap only restarts the token fetch, and the user has to tap again once
                // it arrives. Otherwise the username goes out with an empty second argument.
                if ("NA" == ACU.MySP.getSPString(mContext, ACU.FCM_REG_ID, "NA")) {
                    FCMRegistration()
                } else {
                    if (validateInputs()) {
                        mILoginPresenter!!.loginApiCall(
                            binding.activityLoginEdtUsername.text.toString(),
                            ""
                        )
                    }
                }
            }
            R.id.activity_login_textview_privacy_policy -> {
                dialogCustomPolicy()
            }

            // Sends application number, new mobile, username and password to request an OTP for
            // the new number. The reply arrives in onSendOtpNewMobSuccess or onSendOtpNewMobError.
            R.id.activity_login_update_btn_login -> {
                if (validateInputs()) {
                    mILoginPresenter!!.loginSendOtpNewCall(
                        binding.activityLoginEdtApplicationNumber.text.toString(),
                        binding.activityLoginEdtUpdateMobileNo.text.toString(),
                        binding.activityLoginEdtUsername.text.toString(),
                        binding.activityLoginEdtPassword.text.toString(),
                    )
                }
            }
            // Sends application number and the typed OTP. The reply arrives in
            // onVerifyUpdateMobOtpSuccess, which restarts the screen on success.
            R.id.activity_login_verify_otp -> {
                if (validateInputs()) {
                    mILoginPresenter!!.loginVerifyUpdMobOtpCall(
                        binding.activityLoginEdtApplicationNumber.text.toString(),
                        binding.activityLoginEdtOtp.text.toString(),
                    )
                }
            }
            // Checks the duplicate-panel fields one at a time and stops at the first failure. For
            // example, "MK123" with a password reveals the update panel and hides this button.
            // "AB123" fails the "MK" prefix check, and an empty password fails the last check.
            R.id.activity_login_btn_password -> {

                val shake = AnimationUtils.loadAnimation(this, R.anim.shake)

                if (VU.isEmpty(binding.activityLoginEdtApplicationNumber)) {
                    binding.activityLoginEdtApplicationNumber.startAnimation(shake)

                    val OtpError1 =
                        resources.getString(R.string.str_err_msg_empty_application_number)
                    LTU.TIS(mContext, TAG, OtpError1)
                    binding.activityLoginEdtApplicationNumber.setHintTextColor(resources.getColor(R.color.error_color))

                    return
                } else if (!binding.activityLoginEdtApplicationNumber.text.toString()
                        .startsWith("MK")
                ) {
                    binding.activityLoginEdtApplicationNumber.startAnimation(shake)

                    val OtpError1 = resources.getString(R.string.str_err_msg_mk_application_number)
                    LTU.TIS(mContext, TAG, OtpError1)
                    binding.activityLoginEdtApplicationNumber.setHintTextColor(resources.getColor(R.color.error_color))

                    return
                } else if (VU.isEmpty(binding.activityLoginEdtPassword)) {
                    binding.activityLoginEdtPassword.startAnimation(shake)

                    val OtpError2 = resources.getString(R.string.str_err_msg_empty_password)
                    LTU.TIS(mContext, TAG, OtpError2)
                    binding.activityLoginEdtPassword.setHintTextColor(resources.getColor(R.color.error_color))

                    return
                } else {
                    binding.activityLoginLlUpdate.visibility = View.VISIBLE
                    binding.activityLoginBtnPassword.visibility = View.INVISIBLE
                }

            }
            // The registration fragment replaces main_content and goes on the back stack, so Back
            // returns to the login layout.
            R.id.activity_login_btn_register -> {
                supportFragmentManager.beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .replace(
                        R.id.main_content,
                        RegistrationFragment.newInstance(),
                        "registration"
                    ).addToBackStack(null).commit();
            }
            R.id.activity_login_btn_login_using_qr_code -> {

                // Request code 100 is the value onActivityResult matches to treat the result as a
                // QR scan.
                startActivityForResult(
                    Intent(this, ZxingBarcodeScannerActivity::class.java),
                    100
                )

            }


        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        // Every attached fragment receives the same result first, whatever its request code. The
        // registration fragment therefore also sees results delivered to this activity.
        val fragmentManager = supportFragmentManager
        val fragments = fragmentManager.fragments
        for (fragment in fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }

        // Only a successful result with code 100 logs in. The scanned value from the "status"
        // extra goes in the second argument and the first is left empty, the reverse of the button
        // login.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {

            val extras = data!!.extras

            val scannedData = extras?.getString("status")

            mILoginPresenter!!.loginApiCall(
                "",
                scannedData!!
            )

        }
    }

    /**
     * Holds the locale most recently applied by setLocale.
     */
    private var myLocale: Locale? = null


    /**
     * This changes the shared Resources configuration in place. Callers follow it with recreate()
     * so the views are inflated again with the new strings, or call it before inflating them.
     */
    fun setLocale(lang: String) {
        // A language-only Locale is built from the code, so "mr" and "en" carry no country part.
        myLocale = Locale(lang)
        val res = resources
        val dm = res.displayMetrics
        val conf = res.configuration
        conf.locale = myLocale
        res.updateConfiguration(conf, dm)

        // Calls onConfigurationChanged directly, and that override only passes the configuration
        // to the superclass.
        onConfigurationChanged(conf)
    }


    /**
     * Adds nothing to the superclass handling; it only delegates.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }


    /**
     * Validates whether or not the inputs have been valid
     */
    private fun validateInputs(): Boolean {

        // Checks run in a fixed order and return false at the first failure. Each failure shakes
        // the field, passes an error string to LTU.TIS and, for text fields, tints the hint with
        // the error colour.
        val shake = AnimationUtils.loadAnimation(this, R.anim.shake)

        val OtpError1: String
        // A true result from VU.isContactNo rejects the field, so the username passes only when
        // that call returns false.
        if (VU.isContactNo(binding.activityLoginEdtUsername)) {
            binding.activityLoginEdtUsername.startAnimation(shake)

            OtpError1 = resources.getString(R.string.str_err_msg_empty_mobile)
            LTU.TIS(mContext, TAG, OtpError1)
            binding.activityLoginEdtUsername.setHintTextColor(resources.getColor(R.color.error_color))

            return false
        } else if (!binding.activityLoginCheckboxPrivacyPolicy.isChecked
        ) {

            OtpError1 = resources.getString(R.string.str_err_msg_check_terms_policy)
            LTU.TIS(mContext, TAG, OtpError1)
            binding.activityLoginCheckboxPrivacyPolicy.startAnimation(shake)

            return false
        } else if (binding.activityLoginLlApplicationNumber.visibility == View.VISIBLE) {

            if (VU.isEmpty(binding.activityLoginEdtApplicationNumber)) {
                binding.activityLoginEdtApplicationNumber.startAnimation(shake)

                OtpError1 = resources.getString(R.string.str_err_msg_empty_application_number)
                LTU.TIS(mContext, TAG, OtpError1)
                binding.activityLoginEdtApplicationNumber.setHintTextColor(resources.getColor(R.color.error_color))

                return false
            } else if (!binding.activityLoginEdtApplicationNumber.text.toString().startsWith("MK")) {
                binding.activityLoginEdtApplicationNumber.startAnimation(shake)

                OtpError1 = resources.getString(R.string.str_err_msg_mk_application_number)
                LTU.TIS(mContext, TAG, OtpError1)
                binding.activityLoginEdtApplicationNumber.setHintTextColor(resources.getColor(R.color.error_color))

                return false
            } else if (VU.isEmpty(binding.activityLoginEdtPassword)) {
                binding.activityLoginEdtPassword.startAnimation(shake)

                OtpError1 = resources.getString(R.string.str_err_msg_empty_password)
                LTU.TIS(mContext, TAG, OtpError1)
                binding.activityLoginEdtPassword.setHintTextColor(resources.getColor(R.color.error_color))

                return false
            } else if (VU.isContactNo(binding.activityLoginEdtUpdateMobileNo)) {
                binding.activityLoginEdtUpdateMobileNo.startAnimation(shake)

                OtpError1 = resources.getString(R.string.str_err_msg_empty_mobile)
                LTU.TIS(mContext, TAG, OtpError1)
                binding.activityLoginEdtUpdateMobileNo.setHintTextColor(resources.getColor(R.color.error_color))

                return false
            }

        }

        // The update panel is checked independently of the block above. The OTP is demanded only
        // once its row is visible, which happens after an OTP was sent. One function can therefore
        // serve the login, send-OTP and verify buttons.
        if (binding.activityLoginLlUpdate.visibility == View.VISIBLE) {

            if (VU.isContactNo(binding.activityLoginEdtUpdateMobileNo)) {
                binding.activityLoginEdtUpdateMobileNo.startAnimation(shake)

                OtpError1 = resources.getString(R.string.str_err_msg_empty_mobile)
                LTU.TIS(mContext, TAG, OtpError1)
                binding.activityLoginEdtUpdateMobileNo.setHintTextColor(resources.getColor(R.color.error_color))

                return false
            } else if (binding.activityLoginLlOtp.visibility == View.VISIBLE) {
                if (VU.isEmpty(binding.activityLoginEdtOtp)) {
                    binding.activityLoginEdtOtp.startAnimation(shake)

                    OtpError1 = resources.getString(R.string.str_otp)
                    LTU.TIS(mContext, TAG, OtpError1)
                    binding.activityLoginEdtOtp.setHintTextColor(resources.getColor(R.color.error_color))

                    return false
                }
            }
        }
        return true
    }

    /**
     * Branches on result.status: "success" stores the profile and opens OTP verification;
     * "duplicate" shows the application panels with a dialog; "not_exists" shows the message. Any
     * other status whose msg contains "Application Number" reveals the panels, and all remaining
     * cases only show msg. Exceptions are caught and printed.
     */
    override fun onLoginSuccess(pid: Int, loginModel: LoginModel) {
        try {
            // The nullable String equals extension returns false for a null status, so a reply
            // without a status falls through to the message-based branches.
            if (loginModel.result?.status.equals("success")) {
                // The progress indicator starts on the calling thread before the preference writes
                // move to the IO dispatcher.
                Utils.showProgress(mContext)
                // The writes run in a new scope that is not tied to the activity, so calling
                // finish() inside it does not cancel the remaining work.
                CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
                    ACU.MySP.setSPString(
                        mContext,
                        ACU.USER_TOKEN,
                        loginModel.result?.data?.benf_master_token
                    )

                    ACU.MySP.setSPString(
                        mContext,
                        ACU.APP_STATUS,
                        loginModel.result?.data?.app_status
                    )
                    ACU.MySP.setSPString(
                        mContext,
                        ACU.DGM_APPROVAL_STATUS,
                        loginModel.result?.data?.dgm_approval_status
                    )
                    // A null irr_source is stored as an empty string, and any other value as its
                    // string form. If the write throws, the catch stores an empty string instead.
                    try {
                        if (loginModel.result?.data?.irr_source == null) {
                            ACU.MySP.setSPString(
                                mContext,
                                ACU.APP_IRR_SOURCE,
                                ""
                            )
                        } else {
                            ACU.MySP.setSPString(
                                mContext,
                                ACU.APP_IRR_SOURCE,
                                "" + loginModel.result?.data?.irr_source
                            )
                        }


                    } catch (e: Exception) {
                        ACU.MySP.setSPString(
                            mContext,
                            ACU.APP_IRR_SOURCE,
                            ""
                        )
                    }

                    ACU.MySP.setSPString(
                        mContext,
                        ACU.USER_NAME,
                        loginModel.result?.data?.benf_name
                    )
                    ACU.MySP.setSPString(
                        mContext,
                        ACU.USER_MASTER_BENF_ID,
                        loginModel.result?.data?.benf_master_id
                    )
                    ACU.MySP.setSPString(
                        mContext,
                        ACU.USER_ID,
                        loginModel.result?.data?.benf_id
                    )
                    ACU.MySP.setSPString(
                        mContext,
                        ACU.DEVICE_USER_TOKEN,
                        loginModel.result?.data?.device_id
                    )
                    ACU.MySP.setSPString(
                        mContext,
                        ACU.USER_PROFILE,
                        loginModel.result?.data?.profile_pic
                    )
                    ACU.MySP.setSPString(
                        mContext,
                        ACU.USER_DEVICE_ID,
                        loginModel.result?.data?.controller_id
                    )
                    // Joins the three names with commas; for example, village "V", taluka "T" and
                    // district "D" give "V,T,D".
                    val add =
                        "" + loginModel.result?.data?.village_name2 + "," + loginModel.result?.data?.taluka_name2 + "," + loginModel.result?.data?.dist_name2
                    ACU.MySP.setSPString(mContext, ACU.ADDRESS, add)
                    ACU.MySP.setSPString(
                        mContext,
                        ACU.MOBILE_NO,
                        loginModel.result?.data?.mobile
                    )
                    ACU.MySP.setSPString(
                        mContext,
                        ACU.APPLICATION_NUMBER,
                        loginModel.result?.data?.application_no
                    )
                    ACU.MySP.setSPString(
                        mContext,
                        ACU.USER_PRICE,
                        loginModel.result?.data?.price
                    )
                    ACU.MySP.setSPString(
                        mContext,
                        ACU.USER_GST,
                        loginModel.result?.data?.gst
                    )
                    ACU.MySP.setSPString(
                        mContext,
                        ACU.USER_PAID_AMT,
                        loginModel.result?.data?.paid_amount
                    )
                    ACU.MySP.setSPString(
                        mContext,
                        ACU.USER_BENF_CODE,
                        loginModel.result?.data?.benf_code
                    )
                    ACU.MySP.setSPString(
                        mContext,
                        ACU.PROFILE_STATUS,
                        loginModel.result?.data?.profile_status
                    )
                    ACU.MySP.setSPString(
                        mContext,
                        ACU.USER_CAST,
                        loginModel.result?.data?.cast_category
                    )
                    ACU.MySP.setSPString(
                        mContext,
                        ACU.USER_PUMP_REQUIRED,
                        loginModel.result?.data?.pump_required
                    )
                    ACU.MySP.setSPString(
                        mContext, ACU.VENDOR_ID,
                        loginModel.result?.data?.vendor_id
                    )
                    ACU.MySP.setSPString(
                        mContext, ACU.USER_REG_DATE,
                        loginModel.result?.data?.reg_date
                    )
                    ACU.MySP.setSPString(
                        mContext,
                        ACU.USER_PAYMENT_STATUS,
                        loginModel.result?.data?.payment_status
                    )
                    ACU.MySP.setSPString(
                        mContext, ACU.VENDOR_NAME,
                        loginModel.result?.data?.vendor_name
                    )

                    ACU.MySP.setSPString(
                        mContext, ACU.AADHAR_NO,
                        loginModel.result?.data?.aadhar_card_no
                    )

                    ACU.MySP.setSPString(
                        mContext, ACU.IMPLEMENTED_STAGE,
                        loginModel.result?.data?.implemented_stage
                    )

                    ACU.MySP.setSPString(
                        mContext, ACU.IS_DUPLICATE_CONTACT,
                        loginModel.result?.data?.is_duplicate
                    )

                    ACU.MySP.setSPString(
                        mContext, ACU.CART_PRICE,
                        loginModel.result?.data?.cart_price
                    )


                    val i =
                        Intent(mContext, VerificationCodeManualActivity::class.java)
                    // The OTP screen gets the registered mobile from the reply (a QR login leaves
                    // the username field empty) and country code "91".
                    i.putExtra("phone_number", loginModel.result?.data?.mobile)
                    i.putExtra("phone_code", "91")
                    // The intent is fully built before finish(), and startActivity still opens the
                    // next screen from the finishing activity.
                    finish()
                    startActivity(i)
                    // Passing 0 for both animations makes the switch happen without a transition.
                    overridePendingTransition(0, 0)


                    LTU.LE(TAG, "LoginSuccess:::LoginSuccess")
                }

            } else if (loginModel.result?.status.equals("duplicate")) {
                // View changes here need the main thread. The mobile login row is hidden and the
                // application number and password panels are shown. After this, validateInputs
                // also enforces the application-panel checks.
                CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {

                    binding.activityLoginLlApplicationNumber.visibility = View.VISIBLE
                    binding.activityLlMobileLogin.visibility = View.GONE
                    binding.activityLlPassword.visibility = View.VISIBLE
                    binding.activityLoginLlUpdate.visibility = View.GONE
                    binding.activityLoginBtnLogin.visibility = View.INVISIBLE
                    binding.activityLoginEdtUpdateMobileNo.requestFocus()

                    var message = mContext.resources.getString(R.string.msg_error_duplicate)
                    val title = mContext.resources.getString(R.string.title_duplicate)

                    val builder = AlertDialog.Builder(mContext)
                    builder.setTitle(title)
                    builder.setMessage(message)
                    builder
                        .setPositiveButton(getString(R.string.btn_ok)
                        ) { dialog, _ -> dialog.dismiss() }

                    builder.show()
                }


            } else if (loginModel.result?.status.equals("not_exists")) {
                // The message call is posted to the UI thread, because this callback may arrive on
                // another thread.
                runOnUiThread { LTU.TOAST_L(mContext, loginModel.result?.msg) }
            } else if (loginModel.result?.msg!!.contains("Application Number")) {


                // Gives the same panel layout as the "duplicate" branch but shows the server
                // message instead of a dialog.
                runOnUiThread {
                    binding.activityLlMobileLogin.visibility = View.GONE
                    binding.activityLoginLlApplicationNumber.visibility = View.VISIBLE
                    binding.activityLlPassword.visibility = View.VISIBLE
                    binding.activityLoginLlUpdate.visibility = View.GONE
                    binding.activityLoginBtnLogin.visibility = View.INVISIBLE

                    LTU.TOAST_L(mContext, loginModel.result?.msg)
                }

            } else {
                LTU.TOAST_L(mContext, loginModel.result?.msg)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onLoginError(pid: Int, loginErrorModel: LoginErrorModel) {
        try {
            // Shows the server's error message; any exception while reading it is caught and
            // printed.
            LTU.TOAST_L(mContext, loginErrorModel.result?.msg)
        } catch (ex: Exception) {
            ex.printStackTrace()

        }
    }

    /**
     * Only a "success" reply is parsed. Each of the three fields goes through toInt(), so a
     * missing or non-numeric value throws, the exception is printed, and no dialog appears.
     */
    override fun onForceUpdateSuccess(pid: Int, mForceUpdateModel: ForceUpdateModel) {
        if (mForceUpdateModel.result!!.status.equals("success")) {


            try {
                val android_ver: Int = mForceUpdateModel.result?.data?.android_ver?.toInt()!!
                val is_force: Int = mForceUpdateModel.result?.data?.is_force?.toInt()!!
                val is_close: Int = mForceUpdateModel.result?.data?.is_close?.toInt()!!

                VersionUpdateConfirmation(android_ver, is_force, is_close);

            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }
        }
    }

    override fun onForceUpdateError(pid: Int, mErrorModel: ErrorModel) {

    }

    /**
     * getPackageInfo throws NameNotFoundException for an absent package. The method returns false
     * in that case and true otherwise.
     */
    fun isPackageInstalled(context: Context, packageName: String): Boolean {
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * is_close == 1 shows a non-cancelable dialog whose only button finishes the activity,
     * whatever the versions. Otherwise, a non-zero is_force with a newer server version shows an
     * update prompt. Example: serverVersion 12, versionCode 10 with is_force 2 gives a mandatory
     * prompt, and is_force 1 gives an optional one. A versionCode of 12 gives no dialog.
     */
    private fun VersionUpdateConfirmation(
        serverVersion: Int,
        is_force: Int,
        is_close: Int
    ) {
        try {
            // The integer versionCode is used so the comparison with the server's number is
            // numeric.
            versionName = packageManager.getPackageInfo(packageName, 0).versionCode

            if (is_close == 1) { //Close
                val message: String = mContext.resources.getString(R.string.version_force_close_confirm)
                val title: String =
                    mContext.resources.getString(R.string.title_close_maintainance)
                val builder = AlertDialog.Builder(mContext)
                builder.setMessage(message)
                builder.setTitle(title)
                builder.setCancelable(false)
                builder
                    .setPositiveButton(
                        "CLOSE"
                    ) { dialog, _ ->
                        dialog.dismiss()
                        finish()
                    }

                val alert = builder.create()
                alert.show()
            } else if (is_force != 0) {
                if (serverVersion > versionName) {
                    val message: String
                    val no_button_text: String
                    // is_force 2 makes the second button close the app. Any other non-zero value
                    // labels it LATER, and it only dismisses.
                    if (is_force == 2) {
                        message =
                            mContext.resources.getString(R.string.version_force_update_confirm)
                        no_button_text = "CLOSE"
                    } else {
                        message = mContext.resources.getString(R.string.version_update_confirm)
                        no_button_text = "LATER"
                    }
                    val title: String = mContext.resources.getString(R.string.title_new_update)

                    val builder = AlertDialog.Builder(mContext)
                    builder.setMessage(message)
                    builder.setTitle(title)
                    builder.setCancelable(false)

                    builder.setPositiveButton(
                        "UPDATE"
                    ) { dialogInterface, i ->


                        val intent = Intent(Intent.ACTION_VIEW)
                        // ACTION_VIEW on the store details URL opens the app's store listing in
                        // whatever handler the device offers.
                        intent.data =
                            Uri.parse("https://play.google.com/store/apps/details?id=com.eltevel.kusum_benef")

                        startActivity(intent)

                    }

                    builder.setNegativeButton(
                        no_button_text
                    ) { dialog, which ->
                        if (is_force == 2) {
                            dialog.dismiss()
                            finish()
                        } else {
                            dialog.dismiss()
                        }
                    }

                    val alert = builder.create()
                    alert.show()
                }
            }


        } catch (ex: SecurityException) {
            ex.printStackTrace()
        } catch (ex: PackageManager.NameNotFoundException) {
            ex.printStackTrace()
        }
    }

    /**
     * A "success" reply shows a confirmation dialog whose OK button only closes it. Any other
     * status shows the server's message.
     */
    override fun onForgotPasswordSuccess(
        pid: Int,
        forgotPasswordModel: ForgotPasswordModel
    ) {
        try {
            if (forgotPasswordModel.result?.status.equals("success")) {
                builder = AlertDialog.Builder(this)
                builder!!.setTitle(getResources().getString(R.string.str_forgotpass_title))
                builder!!.setMessage(getResources().getString(R.string.str_forgotpass_msg))
                builder!!.setPositiveButton(getResources().getString(R.string.btn_ok),
                    DialogInterface.OnClickListener { dialog, whichButton ->
                    })
                builder!!.show()
            } else {
                LTU.TOAST_L(mContext, forgotPasswordModel.result?.msg)
            }

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onForgotPasswordError(pid: Int, errorData: String) {
        LTU.TOAST_L(mContext, errorData)

    }

    /**
     * "duplicate" reveals the application and password panels and explains with a dialog.
     * "success" logs in with the application number as the first argument. Any other status is
     * ignored without a message.
     */
    override fun onCheckNewMobSuccess(pid: Int, newMobLoginModel: NewMobLoginModel) {
        if (newMobLoginModel.result?.status.equals("duplicate")) {

            binding.activityLoginLlApplicationNumber.visibility = View.VISIBLE
            binding.activityLlPassword.visibility = View.VISIBLE
            binding.activityLoginLlUpdate.visibility = View.GONE
            binding.activityLoginBtnLogin.visibility = View.INVISIBLE
            binding.activityLoginEdtUpdateMobileNo.requestFocus()

            var message = mContext.resources.getString(R.string.msg_error_duplicate)
            val title = mContext.resources.getString(R.string.title_duplicate)

            val builder = AlertDialog.Builder(mContext)
            builder.setTitle(title)
            builder.setMessage(message)
            builder
                .setPositiveButton(getString(R.string.btn_ok)
                ) { dialog, _ -> dialog.dismiss() }

            builder.show()
        } else if (newMobLoginModel.result?.status.equals("success")) {
            mILoginPresenter!!.loginApiCall(
                binding.activityLoginEdtApplicationNumber.text.toString(),
                ""
            )
        }


    }

    override fun onCheckNewMobError(pid: Int, errorData: ErrorModel) {
        LTU.TOAST_L(mContext, errorData.result?.msg)
    }

    /**
     * After a successful OTP send, the OTP row and verify button appear and the send and login
     * buttons are hidden. The next step is therefore the verify button, and validateInputs now
     * requires the OTP.
     */
    override fun onSendOtpNewMobSuccess(pid: Int, newMobLoginModel: NewMobLoginModel) {
        if (newMobLoginModel.result?.status.equals("success")) {

            LTU.TOAST_L(mContext, newMobLoginModel.result?.msg)

            binding.activityLoginLlApplicationNumber.visibility = View.VISIBLE
            binding.activityLlPassword.visibility = View.VISIBLE
            binding.activityLoginLlUpdate.visibility = View.VISIBLE
            binding.activityLoginLlOtp.visibility = View.VISIBLE
            binding.activityLoginVerifyOtp.visibility = View.VISIBLE
            binding.activityLoginUpdateBtnLogin.visibility = View.INVISIBLE
            binding.activityLoginBtnLogin.visibility = View.INVISIBLE
            binding.activityLoginEdtUpdateMobileNo.requestFocus()
        } else {
            LTU.TOAST_L(mContext, newMobLoginModel.result?.msg)
        }
    }

    override fun onSendOtpNewMobError(pid: Int, errorData: ErrorModel) {
        LTU.TOAST_L(mContext, errorData.result?.msg)
    }

    /**
     * On success the activity finishes and starts again with its own intent, so the screen returns
     * to its initial panel layout.
     */
    override fun onVerifyUpdateMobOtpSuccess(pid: Int, newMobLoginModel: NewMobLoginModel) {

        if (newMobLoginModel.result?.status.equals("success")) {
            LTU.TOAST_L(mContext, newMobLoginModel.result?.msg)

            val intent = intent
            finish()
            startActivity(intent)
        } else {
            LTU.TOAST_L(mContext, newMobLoginModel.result?.msg)

        }

    }

    override fun onVerifyUpdateMobOtpError(pid: Int, errorData: ErrorModel) {
        LTU.TOAST_L(mContext, errorData.result?.msg)

    }


    /**
     * If the system says a rationale should be shown, a persistent snackbar asks first and its OK
     * action makes the request. Otherwise the same five permissions are requested at once under
     * REQUEST_PERMISSIONS_REQUEST_CODE.
     */
    private fun requestPermissions() {
        val shouldProvideRationale =
            ActivityCompat.shouldShowRequestPermissionRationale(this, permission.CAMERA)

        // Provide an additional rationale to the user. This would happen if the user denied the
        // request previously, but didn't check the "Don't ask again" checkbox.
        if (shouldProvideRationale) {
            Log.i(TAG, resources.getString(R.string.str_msg_permission_rationale))

            showSnackbar(R.string.str_msg_permission_rationale,
                android.R.string.ok, View.OnClickListener {
                    // Request permission
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(
                            permission.CALL_PHONE,
                            permission.CAMERA,
                            permission.WRITE_EXTERNAL_STORAGE,
                            permission.READ_EXTERNAL_STORAGE,
                            permission.ACCESS_FINE_LOCATION
                        ),
                        REQUEST_PERMISSIONS_REQUEST_CODE
                    )
                })
        } else {
            Log.i(TAG, resources.getString(R.string.str_err_msg_permission))
            // Request permission. It's possible this can be auto answered if device policy
            // sets the permission in a given state or the user denied the request
            // previously and checked "Never ask again".
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    permission.CALL_PHONE,
                    permission.CAMERA,
                    permission.WRITE_EXTERNAL_STORAGE,
                    permission.READ_EXTERNAL_STORAGE,
                    permission.ACCESS_FINE_LOCATION
                ),
                REQUEST_PERMISSIONS_REQUEST_CODE
            )
        }
    }

    private fun showSnackbar(
        mainTextStringId: Int, actionStringId: Int,
        listener: View.OnClickListener
    ) {
        // The snackbar is attached to the content root and lasts indefinitely, so it stays until
        // its action is used or something else removes it.
        Snackbar.make(
            findViewById(android.R.id.content),
            getString(mainTextStringId),
            Snackbar.LENGTH_INDEFINITE
        )
            .setAction(getString(actionStringId), listener).show()
    }

    /**
     * Fetches FCM registration token
     */
    private fun FCMRegistration() {
        // The token arrives asynchronously. Only a successful task writes FCM_REG_ID, so after a
        // failure the key keeps its "NA" default and the login button keeps restarting the fetch.
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Log.w(
                        TAG,
                        "Fetching FCM registration token failed",
                        task.exception
                    )
                    return@OnCompleteListener
                }

                // Get new FCM registration token
                val token = task.result


                LTU.LE(TAG, "token::::new:$token")

                ACU.MySP.setSPString(mContext, ACU.FCM_REG_ID, token)
            })
        // This log runs right after the listener is registered, before the fetch completes, so it
        // shows the value stored before this call.
        LTU.LE(
            TAG,
            "tokenss:" + ACU.MySP.getSPString(applicationContext, ACU.FCM_REG_ID, "NA")
        )
    }


    /**
     * Each resume hides the application-number panel and shows the login button again. The
     * password and update panels keep whatever visibility the callbacks last set.
     */
    override fun onResume() {
        super.onResume()
        binding.activityLoginLlApplicationNumber.visibility = View.GONE
        binding.activityLoginBtnLogin.visibility = View.VISIBLE
    }

    override fun onPause() {
        super.onPause()
    }


    internal var btnDialogSend: TextView? = null
    internal var btnDialogCancel: TextView? = null
    internal var edtDialogForgotPassword: EditText? = null

    /**
     * Shows the privacy policy layout in a titleless, centred dialog with a transparent window
     * background. It closes on a touch outside or on the close icon, whose listener is attached
     * after show().
     */
    private fun dialogCustomPolicy() {
        val dialog = Dialog(mContext, android.R.style.Theme_Dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val inflater = layoutInflater
        val dialogLayout: View = inflater.inflate(R.layout.dialog_privacy_policy, null)
        dialog.setContentView(dialogLayout)
        dialog.setCanceledOnTouchOutside(true)

        val lWindowParams = dialog.window!!.attributes
        lWindowParams.gravity = Gravity.CENTER
        lWindowParams.x = 0
        lWindowParams.y = 0

        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)
        )
        dialog.show()

        val btnDialogCancel: ImageView = dialog.findViewById(R.id.dialog_privacy_iv_close)
        btnDialogCancel.setOnClickListener { dialog.dismiss() }

    }

    companion object {

        /**
         * Identifies the permission request made by requestPermissions.
         */
        private val REQUEST_PERMISSIONS_REQUEST_CODE = 34
    }


}
