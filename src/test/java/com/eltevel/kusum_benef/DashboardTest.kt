/*
 * Drives MainDashboard under Robolectric against the test server's Store. Each test logs in as a
 * beneficiary, may edit the store, builds the dashboard, then clicks through a flow while checking
 * both the screen and the store's records. Server answers arrive asynchronously, so results are
 * awaited with TestSupport.waitFor polls rather than checked once. The dashboard does not run the
 * activities it starts for result. The test catches each Intent with started, builds the target
 * activity itself where needed, and returns its result through receiveResult.
 */
package com.eltevel.kusum_benef

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.eltevel.kusum_benef.utils.AppConstants
import com.eltevel.kusum_benef.view.activity.LoginActivity
import com.eltevel.kusum_benef.view.activity.MainDashboard
import com.eltevel.kusum_benef.view.activity.VerifyOtpPaymentActivity
import com.eltevel.kusum_benef.view.activity.WebViewActivity
import com.eltevel.kusum_benef.view.fragments.SurveyReportFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.Store
import java.time.Duration

/** The application dashboard (MainDashboard) against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    /**
     * Assigned by open; the tests read beneficiary, OTP and payment records from it after the
     * dashboard is built.
     */
    private lateinit var store: Store

    /**
     * Logs in and applies prepare before building the activity, so the dashboard's first requests
     * already see both. prepare runs while holding the store's lock, so the server never reads a
     * half-made edit.
     */
    private fun open(benf: String, prepare: (Store) -> Unit = {}): MainDashboard {
        TestSupport.loginAs(benf)
        store = TestSupport.server().store()
        synchronized(store) { prepare(store) }
        return Robolectric.buildActivity(MainDashboard::class.java).setup().get()
    }

    /**
     * Shortcut to the dashboard's content binding, where every view these tests touch lives.
     */
    private val MainDashboard.ui get() = binding.appBarMainDashboard.contentMainDashboard

    /** The activity the dashboard started for the given request code. */
    private fun started(d: MainDashboard, request: Int): Intent {
        // Polls until the dashboard has started an activity for result, then checks the request
        // code. nextStartedActivityForResult takes entries from a queue, so each call returns the
        // next one. The Intent is returned so the test can build that activity or answer it.
        var next: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        TestSupport.waitFor("request $request") { next = shadowOf(d).nextStartedActivityForResult; next != null }
        assertEquals(request, next!!.requestCode)
        return next!!.intent
    }

    /**
     * Handed back as the OTP step's result where a test does not run VerifyOtpPaymentActivity
     * itself.
     */
    private val otpVerified get() = Intent().putExtra("status", "200")

    /** The first row of the payment history dialog once its status reads as given. */
    private fun historyRow(status: String): View {
        // Waits on the newest dialog's first row until its status text equals status, since the
        // row may be rebound after a recheck.
        var row: View? = null
        TestSupport.waitFor("history row $status") {
            row = ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.recyclerViewPaymentHistory)?.getChildAt(0)
            row?.findViewById<TextView>(R.id.list_item_payment_status)?.text?.toString() == status
        }
        return row!!
    }

    @Test
    fun profileCardAndAMatchingPriceOfferPayment() {
        // Beneficiary 103's price matches its 3HP-DC capacity, so payment is offered and the
        // mismatch message stays hidden.
        val d = open("103")
        assertEquals(store.beneficiary("103")["benf_name"], d.ui.textViewName.text.toString())
        assertEquals("MK1003", d.ui.textViewAppNo.text.toString())
        assertEquals("3HP-DC", d.ui.textViewPumpCapacity.text.toString())
        assertEquals("Rs.22971", d.ui.textViewTotalAmt.text.toString())
        assertEquals(View.VISIBLE, d.ui.textViewMakePayment.visibility)
        assertTrue(d.ui.textViewMakePayment.isEnabled)
        assertEquals(View.GONE, d.ui.textViewNotMatchErrorMsg.visibility)
    }

    @Test
    fun aPriceThatDoesNotMatchItsCapacityKeepsPaymentClosed() {
        val d = open("104") // SC caste, 5HP-DC at the open-caste price
        assertEquals(View.VISIBLE, d.ui.textViewNotMatchErrorMsg.visibility)
        assertEquals(View.GONE, d.ui.textViewMakePayment.visibility)
    }

    @Test
    fun duplicateContactVerifiesTheNewNumberAndLogsOut() {
        // Beneficiary 109 is flagged as a duplicate contact, so the number panel is shown first.
        val d = open("109")
        assertEquals(View.VISIBLE, d.ui.linearLayoutIsDuplicateContact.visibility)
        d.ui.editTextMobileNo.setText("9000000555")
        d.ui.imageViewContactSubmit.performClick()
        TestSupport.waitFor("OTP field") { d.ui.activityLoginLlOtp.visibility == View.VISIBLE }
        // The OTP countdown must still read above 25 seconds, which shows that it has just
        // started.
        assertTrue(d.ui.tvCountDownTimerMaindash.text.toString().toInt() > 25)
        assertFalse(d.ui.editTextMobileNo.isEnabled)
        // The test reads the OTP that the server stored for application MK1009 rather than
        // guessing it.
        d.ui.activityMaindashboardEdtOtp.setText(store.mobileOtps["MK1009"]!!["otp"])
        d.ui.imageViewUpdateContactVerifyOTP.performClick()
        TestSupport.waitFor("logout") { d.isFinishing }
        val login = shadowOf(d).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        // Verification ends the session: login is opened with a cleared task, and the store holds
        // the new number.
        assertTrue(login.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertEquals("9000000555", store.beneficiary("109")["mobile"])
    }

    @Test
    fun selfSurveyPassesTheStopActionCheckAndOpensTheSurveyReport() {
        // The survey report opens only after the stop-action check answers, hence the wait for the
        // fragment.
        val d = open("102")
        d.ui.textViewSelfSurvey.performClick()
        TestSupport.waitFor("survey report") { d.supportFragmentManager.fragments.any { it is SurveyReportFragment } }
    }

    @Test
    fun aStopActionThatRefusesShowsItsMessageInsteadOfTheOtp() {
        // With is_make_payment_stop set to "1", the dialog title must equal the store's
        // msg_make_payment_stop, and no OTP activity may be started.
        val d = open("103") { it.stopActions["is_make_payment_stop"] = "1" }
        d.ui.textViewMakePayment.performClick()
        TestSupport.waitFor("stop notice") {
            ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.dialog_title)?.text?.toString() ==
                store.stopActions["msg_make_payment_stop"]
        }
        assertNull(shadowOf(d).nextStartedActivityForResult)
        // Closing the stop notice finishes the dashboard.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.close_button).performClick()
        assertTrue(d.isFinishing)
    }

    @Test
    fun makePaymentVerifiesTheOtpAndOpensTheGatewayWhichLeavesItUnpaid() {
        // Full payment path: OTP screen (request 100), then the gateway page (request 101), then
        // an unpaid result that leaves the payment pending.
        val d = open("103")
        d.ui.textViewMakePayment.performClick()
        val otpRequest = started(d, 100)
        val otp = Robolectric.buildActivity(VerifyOtpPaymentActivity::class.java, otpRequest).setup().get()
        // Waits until the server has issued the OTP for 103 before typing it.
        TestSupport.waitFor("OTP sent") { store.loginOtp("103") != null }
        otp.findViewById<EditText>(R.id.pinEntry).setText(store.loginOtp("103"))
        otp.findViewById<View>(R.id.textViewVerifyNow).performClick()
        TestSupport.waitFor("OTP verified") { otp.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(otp).resultCode)
        // Forwards the OTP screen's own result, as an activity started for result would.
        shadowOf(d).receiveResult(otpRequest, Activity.RESULT_OK, shadowOf(otp).resultIntent)

        val gatewayRequest = started(d, 101)
        // The newest payment row is expected to carry the order and transaction ids that reach the
        // gateway as its KEY and TRANS_NO extras, along with the amount 22971.
        val row = synchronized(store) { store.payments.last() }
        assertEquals(row["order_id"], gatewayRequest.getStringExtra("KEY"))
        assertEquals(row["transaction_order_id"], gatewayRequest.getStringExtra("TRANS_NO"))
        assertEquals("22971", gatewayRequest.getStringExtra("AMT"))
        val gateway = Robolectric.buildActivity(WebViewActivity::class.java, gatewayRequest).setup().get()
        val page = gateway.findViewById<WebView>(R.id.webView)
        // The gateway URL is WEBSERVICE_HOST + "gateway/pay?order_id=" + the row's order_id.
        assertEquals(AppConstants.WEBSERVICE_HOST + "gateway/pay?order_id=" + row["order_id"], shadowOf(page).lastLoadedUrl)
        // the stand-in's page links to its return address with status=failed
        page.webViewClient.shouldOverrideUrlLoading(page, AppConstants.WEBSERVICE_HOST + "gateway/return?order_id=" + row["order_id"] + "&status=failed")
        // Following the return URL finishes the gateway with a "failed" status, which is then
        // passed back to the dashboard.
        assertTrue(gateway.isFinishing)
        assertEquals("failed", shadowOf(gateway).resultIntent.getStringExtra("status"))
        shadowOf(d).receiveResult(gatewayRequest, Activity.RESULT_OK, shadowOf(gateway).resultIntent)

        assertEquals(View.VISIBLE, d.ui.textViewPaymentPending.visibility)
        d.ui.textViewPaymentHistory.performClick()
        // The history row shows Pending with a running countdown, and the store marks the payment
        // "P".
        val shown = historyRow("Pending")
        assertTrue(shown.findViewById<TextView>(R.id.textViewCounterPaymentStatus).text.endsWith("Sec Left"))
        assertEquals("P", store.payment(row["transaction_order_id"])["payment_status"])
    }

    @Test
    fun aWrongPaymentOtpIsRefusedByTheServer() {
        // open is called only to log in and set store; the OTP screen is built directly with a
        // phone number.
        open("103")
        val otp = Robolectric.buildActivity(VerifyOtpPaymentActivity::class.java, Intent().putExtra("phone_number", "9000000103")).setup().get()
        TestSupport.waitFor("OTP sent") { store.loginOtp("103") != null }
        // Picks an OTP that always differs from the issued one: "111111" if the server issued
        // "000000", otherwise "000000".
        otp.findViewById<EditText>(R.id.pinEntry).setText(if (store.loginOtp("103") == "000000") "111111" else "000000")
        otp.findViewById<View>(R.id.textViewVerifyNow).performClick()
        TestSupport.waitFor("refusal") { ShadowToast.getTextOfLatestToast() == "Invalid OTP" }
        assertFalse(otp.isFinishing)
    }

    @Test
    fun vendorSelectionSavesTheChosenVendorAndShowsIt() {
        val d = open("106")
        d.ui.textViewSelectVendor.performClick()
        // Request 99 is answered with the OTP success result, and the vendor sheet then appears.
        shadowOf(d).receiveResult(started(d, 99), Activity.RESULT_OK, otpVerified)
        TestSupport.waitFor("vendor sheet") { ShadowDialog.getLatestDialog() is BottomSheetDialog }
        val sheet = ShadowDialog.getLatestDialog()
        // The sheet's refresh countdown must read between 20 and 39 seconds.
        assertTrue(sheet.findViewById<TextView>(R.id.tvCountDownTimer).text.matches(Regex("Refresh in [23]\\d seconds")))
        // Spinner position 2 is expected to save vendor V02, shown as GreenField Energy.
        sheet.findViewById<Spinner>(R.id.spinnerVendorList).setSelection(2)
        sheet.findViewById<View>(R.id.dialog_validate_yes).performClick()
        TestSupport.waitFor("vendor saved") { d.ui.linearLayoutVendorName.visibility == View.VISIBLE }
        assertEquals("GreenField Energy", d.ui.textViewVendorName.text.toString())
        assertEquals("V02", store.beneficiary("106")["vendor_id"])
    }

    @Test
    fun statusRefreshUpdatesTheStateAndCountsDownBeforeTheNextOne() {
        // Beneficiary 104 starts with a mismatched price; setting cart_price to 16038 makes the
        // refreshed status match, so payment opens.
        val d = open("104") { it.beneficiary("104")["cart_price"] = "16038" }
        // the server answers once the click has run, as over a network
        synchronized(store) { d.ui.imgViewRefresh.performClick() }
        TestSupport.waitFor("new status") { d.ui.textViewMakePayment.visibility == View.VISIBLE }
        assertEquals(View.GONE, d.ui.textViewNotMatchErrorMsg.visibility)
        assertFalse(d.ui.imgViewRefresh.isEnabled)
        // After a refresh the button is disabled and the countdown reads 170 to 189 seconds.
        // Advancing the clock by 181 seconds passes it, which re-enables the button and hides the
        // counter.
        assertTrue(d.ui.tvCountDownTimerRefresh.text.matches(Regex("Refresh in 1[78]\\d seconds")))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(181))
        assertTrue(d.ui.imgViewRefresh.isEnabled)
        assertEquals(View.GONE, d.ui.tvCountDownTimerRefresh.visibility)
    }

    @Test
    fun paymentHistoryRecheckShowsTheUnpaidRowAsFailed() {
        // Beneficiary 105 has payment 7310045105 pending, shown in orange.
        val d = open("105")
        d.ui.textViewPaymentHistory.performClick()
        val pending = historyRow("Pending")
        assertEquals(ContextCompat.getColor(d, R.color.colorOrange),
            pending.findViewById<TextView>(R.id.list_item_payment_status).currentTextColor)
        // Rechecking the pending row turns it Failed in red and sets the store's status to "F".
        pending.findViewById<View>(R.id.imageViewRefresh).performClick()
        val failed = historyRow("Failed")
        assertEquals(ContextCompat.getColor(d, R.color.colorRed),
            failed.findViewById<TextView>(R.id.list_item_payment_status).currentTextColor)
        assertEquals("F", store.payment("7310045105")["payment_status"])
        // Once the dialog is closed, a status refresh offers Make Payment again, because the
        // failed payment left the amount due.
        ShadowDialog.getLatestDialog().dismiss()
        d.ui.imgViewRefresh.performClick()
        TestSupport.waitFor("payment due again") { d.ui.textViewMakePayment.visibility == View.VISIBLE }
    }

    @Test
    fun aCancelledBeneficiaryGetsTheCancelledScreenAndIsLoggedOut() {
        // Beneficiary 108 is cancelled: after the OTP reply, a dialog names application MK1008
        // instead of opening the gateway, and closing it goes to login and finishes the dashboard.
        val d = open("108")
        d.ui.textViewMakePayment.performClick()
        shadowOf(d).receiveResult(started(d, 100), Activity.RESULT_OK, otpVerified)
        TestSupport.waitFor("cancelled screen") {
            ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.benf_id)?.text?.toString() == "MK1008"
        }
        assertNull(shadowOf(d).nextStartedActivityForResult)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.close_button).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(d).nextStartedActivity.component!!.className)
        assertTrue(d.isFinishing)
    }
}
