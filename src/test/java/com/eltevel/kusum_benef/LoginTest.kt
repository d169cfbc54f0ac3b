/*
 * Exercises the login activity and the screens it opens under Robolectric, against a test server
 * whose store holds OTPs, application numbers and beneficiary records. Taps drain the main looper,
 * and server replies are awaited with TestSupport.waitFor on a toast, a visible view or a queued
 * intent. Started intents are read from the activity's shadow queue; started() drops entries of
 * other classes, so a permission request started first does not hide the screen the test is after.
 * The OTP screen is built from the intent the login queued, so it gets that intent's extras along
 * with the preferences the login step wrote.
 */
package com.eltevel.kusum_benef

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.eltevel.kusum_benef.utils.ACU
import com.eltevel.kusum_benef.utils.ZxingBarcodeScannerActivity
import com.eltevel.kusum_benef.utils.otp_verification_manual.VerificationCodeManualActivity
import com.eltevel.kusum_benef.view.activity.LoginActivity
import com.eltevel.kusum_benef.view.activity.MainDashboard
import com.eltevel.kusum_benef.view.activity.MainDashboardCards
import com.eltevel.kusum_benef.view.fragments.RegistrationFragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Locale

/** The login screen (the launcher) and its OTP, QR and registration screens, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Drains the looper after setup, so work posted during create and resume, such as the
     * device-check dialog, has run before the test reads the screen.
     */
    private fun login(): ActivityController<LoginActivity> = Robolectric.buildActivity(LoginActivity::class.java).setup().also { idle() }

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun Activity.tap(id: Int) { findViewById<View>(id).performClick(); idle() }

    private fun Activity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    /**
     * Both conditions are needed: with no toast shown the latest text is null, which would match a
     * null argument.
     */
    private fun toastSaid(text: String?) = ShadowToast.shownToastCount() > 0 && ShadowToast.getTextOfLatestToast() == text

    /**
     * Fills in the mobile number, ticks the privacy box the form requires, and presses login; the
     * server reply comes later, so callers still wait.
     */
    private fun mobileLogin(mobile: String): LoginActivity {
        val activity = login().get()
        activity.type(R.id.activity_login_edt_username, mobile)
        activity.findViewById<CheckBox>(R.id.activity_login_checkbox_privacy_policy).isChecked = true
        activity.tap(R.id.activity_login_btn_login)
        return activity
    }

    /** The next screen of that class the activity started (the permission request comes first). */
    private fun started(activity: Activity, screen: Class<*>): Intent? {
        // Each pass consumes one queued intent, so the intents of other classes are dropped for
        // good, and null is returned once the queue is empty.
        while (true) {
            val next = shadowOf(activity).nextStartedActivity ?: return null
            if (next.component?.className == screen.name) return next
        }
    }

    /** The OTP screen the login opened, waiting for the code. */
    private fun otpScreen(login: LoginActivity): VerificationCodeManualActivity {
        var next: Intent? = null
        // The closure stores each match in next, so the intent found by the successful poll is the
        // one used to build the screen.
        TestSupport.waitFor("OTP screen") { next = started(login, VerificationCodeManualActivity::class.java); next != null }
        return Robolectric.buildActivity(VerificationCodeManualActivity::class.java, next).setup().get()
    }

    // J1: a "generic" build (emulator) is refused; developer options block both dashboards.
    @Test
    fun refusedDeviceGetsTheBlockingDialog() {
        TestSupport.server()
        // Set before the activity is built, because the device check runs during setup.
        ShadowBuild.setFingerprint("generic/sdk_phone/generic:15/AP31/1:userdebug/test-keys")
        val activity = login().get()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("App can not be used on this device", shadowOf(dialog).message)
        // With the blocking dialog up, pressing login raises no validation toast.
        activity.findViewById<View>(R.id.activity_login_btn_login).performClick()
        assertNull(ShadowToast.getLatestToast())
        // The dialog's positive button finishes the activity.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(activity.isFinishing)

        // Restores a fingerprint the check accepts, then turns on developer options for the second
        // half.
        ShadowBuild.setFingerprint("robolectric")
        Settings.Global.putInt(TestSupport.context.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1)
        TestSupport.loginAs("107")
        for (dashboard in listOf(MainDashboard::class.java, MainDashboardCards::class.java)) {
            // Counts the shown dialogs before each build, so the assertion can require exactly one
            // new dialog per dashboard even though both create and resume run.
            val before = ShadowDialog.getShownDialogs().size
            Robolectric.buildActivity(dashboard).setup()
            assertEquals(TestSupport.context.getString(R.string.str_dev_options_msg),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
            assertEquals("one warning, not one per onCreate and onResume", before + 1, ShadowDialog.getShownDialogs().size)
        }
    }

    // J2: the toggle stores the language and rebuilds the screen in it, and back.
    @Test
    fun languageToggleRebuildsTheScreenInMarathiAndBack() {
        TestSupport.server()
        // The controller is kept so that get() returns the rebuilt activity after each tap.
        val controller = login()
        controller.get().tap(R.id.tbLanguage)
        assertEquals("mr", ACU.MySP.getSPString(TestSupport.context, ACU.SELECTED_LOCEL, ""))
        // Resources under a Marathi configuration give the expected label without writing the
        // translation into the test.
        val mr = TestSupport.context.createConfigurationContext(Configuration().apply { setLocale(Locale("mr")) })
        assertEquals(mr.getString(R.string.btn_login), controller.get().findViewById<TextView>(R.id.activity_login_btn_login).text.toString())
        controller.get().tap(R.id.tbLanguage)
        assertEquals("en", ACU.MySP.getSPString(TestSupport.context, ACU.SELECTED_LOCEL, ""))
        assertEquals("Login", controller.get().findViewById<TextView>(R.id.activity_login_btn_login).text.toString())
        // mr is saved directly and a fresh login is opened, which shows that the stored value, not
        // the toggle, picks the language at start.
        ACU.MySP.setSPString(TestSupport.context, ACU.SELECTED_LOCEL, "mr")
        assertEquals(mr.getString(R.string.btn_login), login().get().findViewById<TextView>(R.id.activity_login_btn_login).text.toString())
    }

    // J3
    @Test
    fun privacyPolicyOpensAndCloses() {
        val activity = login().get()
        activity.tap(R.id.activity_login_textview_privacy_policy)
        // The privacy link opens a plain dialog, and its close icon dismisses it.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.dialog_privacy_iv_close).performClick()
        assertFalse(dialog.isShowing)
    }

    // J4: mobile login, the session stored, the OTP checked with the server, then home.
    @Test
    fun mobileLoginVerifiesTheOtpAndOpensHome() {
        val server = TestSupport.server()
        val login = mobileLogin("9000000107")
        val otp = otpScreen(login)
        // Read through the OTP screen as context; preferences are app-wide, so these are the
        // values the login step wrote before any code was entered.
        assertEquals("107", ACU.MySP.getSPString(otp, ACU.USER_ID, ""))
        assertEquals(server.store().beneficiary("107")["benf_master_token"], ACU.MySP.getSPString(otp, ACU.USER_TOKEN, ""))
        // The title names the number the code was sent to.
        assertTrue(otp.findViewById<TextView>(R.id.dialog_title).text.contains("9000000107"))

        // Picks a code that is sure to be wrong: 000000, or 111111 if 000000 happens to be the
        // current OTP.
        otp.type(R.id.pinEntry, "000000".takeIf { it != server.store().loginOtp("107") } ?: "111111")
        otp.tap(R.id.textViewVerifyNow)
        TestSupport.waitFor("refusal") { toastSaid("Invalid OTP") }
        // Resend makes the server issue a new OTP, so loginOtp is read again only after the sent
        // toast.
        otp.tap(R.id.textViewResendOtp)
        TestSupport.waitFor("new OTP") { ShadowToast.getTextOfLatestToast() == "OTP sent" }
        otp.type(R.id.pinEntry, server.store().loginOtp("107"))
        otp.tap(R.id.textViewVerifyNow)
        TestSupport.waitFor("home") { started(otp, MainDashboardCards::class.java) != null }
        // LOGIN_FLAG is true only after the correct OTP has been accepted.
        assertTrue(TestSupport.context.getSharedPreferences("secret_shared_prefs_file", Context.MODE_PRIVATE)
            .getBoolean(ACU.LOGIN_FLAG, false))
    }

    // J4: a number the server does not know is toasted; a shared one switches to the application-number form.
    @Test
    fun unknownAndDuplicateMobilesAreAnswered() {
        TestSupport.server()
        // A number that no record in the store holds.
        val unknown = mobileLogin("9876543210")
        TestSupport.waitFor("not registered") { toastSaid("Mobile number is not registered") }
        assertFalse(unknown.isFinishing)

        // A number several beneficiaries share in the store, so the server answers with the
        // duplicate case.
        val duplicate = mobileLogin("9000000199")
        // The switch is awaited through the application-number row turning visible; the alert
        // comes with it.
        TestSupport.waitFor("duplicate dialog") { duplicate.shown(R.id.activity_login_ll_application_number) }
        assertEquals(duplicate.getString(R.string.msg_error_duplicate), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        assertFalse(duplicate.shown(R.id.activity_ll_mobile_login))
        assertTrue(duplicate.shown(R.id.activity_ll_password))
    }

    // Refused fields: no request leaves the screen.
    @Test
    fun shortMobileOrUntickedPrivacyIsRefused() {
        val server = TestSupport.server()
        val activity = login().get()
        // Five digits is too short for a mobile number, so the mobile error toast shows.
        activity.type(R.id.activity_login_edt_username, "90000")
        activity.findViewById<CheckBox>(R.id.activity_login_checkbox_privacy_policy).isChecked = true
        activity.tap(R.id.activity_login_btn_login)
        assertEquals(activity.getString(R.string.str_err_msg_empty_mobile), ShadowToast.getTextOfLatestToast())
        activity.type(R.id.activity_login_edt_username, "9000000107")
        activity.findViewById<CheckBox>(R.id.activity_login_checkbox_privacy_policy).isChecked = false
        activity.tap(R.id.activity_login_btn_login)
        assertEquals(activity.getString(R.string.str_err_msg_check_terms_policy), ShadowToast.getTextOfLatestToast())
        // Gives any stray request time and runs its callbacks; the store then has no OTP for 107,
        // which shows that none was requested.
        Thread.sleep(300); idle()
        assertNull(server.store().loginOtp("107"))
        assertNull(started(activity, VerificationCodeManualActivity::class.java))
    }

    // J5: the scanner decodes a QR frame and the login goes on with it.
    @Test
    fun qrCodeLoginOpensTheOtpScreenForItsBeneficiary() {
        TestSupport.server()
        val login = login().get()
        // The QR button starts the scanner for a result with request code 100.
        login.tap(R.id.activity_login_btn_login_using_qr_code)
        val scan = shadowOf(login).nextStartedActivityForResult
        assertEquals(100, scan.requestCode)
        // a code of no application is refused with a toast, and the form stays usable
        shadowOf(login).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("status", "MK9999"))
        TestSupport.waitFor("refusal") { toastSaid("Invalid QR code") }
        assertTrue(login.shown(R.id.activity_ll_mobile_login))
        // Built from the same intent the login started, and then fed frames directly through
        // decode.
        val scanner = Robolectric.buildActivity(ZxingBarcodeScannerActivity::class.java, scan.intent).setup().get()
        // Encodes the number as a 200 by 200 QR matrix; the pixel array is filled row by row, so
        // index i is column i % 200 and row i / 200 (index 201 is column 1, row 1), black where
        // the matrix is set and white (-1) elsewhere.
        val matrix = QRCodeWriter().encode("MK1007", BarcodeFormat.QR_CODE, 200, 200)
        val pixels = IntArray(200 * 200) { if (matrix[it % 200, it / 200]) 0xFF000000.toInt() else -1 }
        // An all-white frame decodes to nothing and returns false; the encoded frame returns true
        // and sets the scanner's result.
        assertFalse(scanner.decode(RGBLuminanceSource(200, 200, IntArray(200 * 200) { -1 })))
        assertTrue(scanner.decode(RGBLuminanceSource(200, 200, pixels)))
        idle()
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).resultCode)
        // The scanner's own result intent goes back to the login, completing the path the
        // hand-made result above skipped.
        shadowOf(login).receiveResult(scan.intent, Activity.RESULT_OK, shadowOf(scanner).resultIntent)
        val otp = otpScreen(login)
        assertTrue(otp.findViewById<TextView>(R.id.dialog_title).text.contains("9000000107"))
        // The scanned number is stored as APPLICATION_NUMBER, and the OTP title shows the mobile
        // on that record.
        assertEquals("MK1007", ACU.MySP.getSPString(otp, ACU.APPLICATION_NUMBER, ""))
    }

    // J6: a shared mobile is replaced: application number and password, OTP to the new number, verify, restart.
    @Test
    fun changeOfRegisteredMobile() {
        val server = TestSupport.server()
        val activity = mobileLogin("9000000199")
        TestSupport.waitFor("application-number form") { activity.shown(R.id.activity_login_ll_application_number) }
        // The duplicate alert is dismissed so the form underneath can be used.
        ShadowAlertDialog.getLatestAlertDialog().dismiss()
        // Without the MK prefix the application number is refused with a toast.
        activity.type(R.id.activity_login_edt_application_number, "1009")
        activity.tap(R.id.activity_login_btn_password)
        assertEquals(activity.getString(R.string.str_err_msg_mk_application_number), ShadowToast.getTextOfLatestToast())
        activity.type(R.id.activity_login_edt_application_number, "MK1009")
        activity.type(R.id.activity_login_edt_password, "pass109")
        activity.tap(R.id.activity_login_btn_password)
        // The new-mobile row shows right after the tap's idle, with no waitFor.
        assertTrue(activity.shown(R.id.activity_login_ll_update))
        activity.type(R.id.activity_login_edt_update_mobile_no, "9000000919")
        activity.tap(R.id.activity_login_update_btn_login)
        TestSupport.waitFor("OTP row") { activity.shown(R.id.activity_login_ll_otp) }
        // The store's mobileOtps map keeps the code for a mobile change by application number,
        // under the otp key.
        activity.type(R.id.activity_login_edt_otp, server.store().mobileOtps["MK1009"]!!["otp"]!!)
        activity.tap(R.id.activity_login_verify_otp)
        // After verification the login finishes and starts a fresh LoginActivity, and the server
        // record for 109 now holds the new number.
        TestSupport.waitFor("restart") { activity.isFinishing }
        assertNotNull(started(activity, LoginActivity::class.java))
        assertEquals("9000000919", server.store().beneficiary("109")["mobile"])
    }

    // J7: a new beneficiary is registered and gets an application number; back to the form.
    @Test
    fun registrationGivesAnApplicationNumber() {
        val server = TestSupport.server()
        val activity = login().get()
        activity.tap(R.id.activity_login_btn_register)
        // Register puts a RegistrationFragment into main_content on the login activity.
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.main_content) as RegistrationFragment
        // One value per field row, in row order: child i of the fields layout gets values[i].
        val values = listOf("Sunita Patil", "9123456780", "123412341234", "Shirur", "Shirur", "Pune", "OBC", "3HP-DC")
        values.forEachIndexed { i, value ->
            (fragment.requireView().findViewById<ViewGroupAlias>(R.id.fragment_registration_ll_fields).getChildAt(i)
                .findViewById<EditText>(R.id.list_item_register_edt_title)).setText(value)
        }
        fragment.requireView().findViewById<View>(R.id.fragment_registration_btn_submit).performClick()
        // The latest dialog is the progress dialog while the request runs; null also counts as
        // ProgressDialog?, so the wait ends only on a real, different dialog, the answer.
        TestSupport.waitFor("answer") { ShadowAlertDialog.getLatestAlertDialog() !is ProgressDialog? }
        val answer = ShadowAlertDialog.getLatestAlertDialog()
        // single() fails unless exactly one beneficiary was created with this mobile.
        val registered = server.store().beneficiariesByMobile("9123456780").single()
        assertTrue(shadowOf(answer).message.toString().contains(registered["application_no"]!!))
        answer.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // OK removes the fragment and leaves the login form in place.
        assertNull(activity.supportFragmentManager.findFragmentById(R.id.main_content))
        assertNotNull(activity.findViewById<View>(R.id.activity_login_btn_login))
    }
}

/**
 * Names the type of the fields container that the registration test reads.
 */
private typealias ViewGroupAlias = android.view.ViewGroup
