/*
 * Drives the post-login home activity under Robolectric against a test server whose store each
 * test edits before launch, so the checks that run when home starts see the chosen values. Each
 * test logs a beneficiary in through TestSupport, builds the activity, then drains the main looper
 * or waits on a condition until the screen reaches the state under test. Taps and dialog presses
 * drain the main looper afterwards, so the started intent, dialog or fragment they cause can be
 * read at once through the shadows. The home() helper's settled flag decides whether the test
 * first waits for the version check to store its cancelled flag.
 */
package com.eltevel.kusum_benef

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.ToggleButton
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.eltevel.kusum_benef.model.scheme_list.SubmittedSurveyData
import com.eltevel.kusum_benef.utils.ACU
import com.eltevel.kusum_benef.utils.bluetooth.DeviceActivity
import com.eltevel.kusum_benef.view.activity.LoginActivity
import com.eltevel.kusum_benef.view.activity.MainAfterInstallDashboard
import com.eltevel.kusum_benef.view.activity.MainDashboard
import com.eltevel.kusum_benef.view.activity.MainDashboardCards
import com.eltevel.kusum_benef.view.fragments.GrievanceFragment
import com.eltevel.kusum_benef.view.fragments.MyProfileFragment
import com.eltevel.kusum_benef.view.fragments.SettingsFragment
import com.eltevel.kusum_benef.view.fragments.SystemDataFragment
import com.eltevel.kusum_benef.view.fragments.dummy.HelpSupportFragment
import com.google.android.material.navigation.NavigationView
import com.orm.SugarRecord
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration
import java.util.Locale

/** The home screen (MainDashboardCards) after login, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    /**
     * Read again on each access through the getter, so it sees what the app wrote to this
     * preferences file since the last read.
     */
    private val prefs get() = TestSupport.context.getSharedPreferences("secret_shared_prefs_file", Context.MODE_PRIVATE)

    /**
     * Runs the tasks already due on the main looper; delayed tasks stay queued, which is why
     * closed() advances the clock instead.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Opens home; settled: waits until the version check has stored IS_CANCELLED. */
    private fun home(settled: Boolean = true): MainDashboardCards {
        // setup() takes the activity through create, start and resume, so work begun in those
        // callbacks is already under way when get() returns.
        val home = Robolectric.buildActivity(MainDashboardCards::class.java).setup().get()
        // Tests that expect a prompt or a logout pass settled = false and wait on that dialog or
        // started activity instead.
        if (settled) TestSupport.waitFor("version check") { prefs.contains(ACU.IS_CANCELLED) }
        return home
    }

    /** Lets a drawer's slide run to its end (Robolectric draws no frames), then tells if it is closed. */
    private fun closed(drawer: DrawerLayout): Boolean {
        // Advancing the looper clock by a second runs the delayed tasks the slide posted;
        // computeScroll then lets the drawer take its final position before the last idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        drawer.computeScroll()
        idle()
        return !drawer.isDrawerOpen(GravityCompat.START)
    }

    /**
     * Clicks, then drains the main looper, so any dialog, fragment transaction or started intent
     * the click posts exists before the next assertion.
     */
    private fun Activity.tap(id: Int) { findViewById<View>(id).performClick(); idle() }

    /**
     * Pops the next intent from the shadow's queue, so each call returns the next one started and
     * returns null once none is left.
     */
    private fun Activity.started(): Intent? = shadowOf(this).nextStartedActivity

    /**
     * The latest alert dialog created in this test, which may already be dismissed; tests compare
     * it with an earlier one to see that a new dialog appeared.
     */
    private fun alert(): AlertDialog = ShadowAlertDialog.getLatestAlertDialog()

    /**
     * which is one of the DialogInterface button constants, such as BUTTON_POSITIVE.
     */
    private fun AlertDialog.press(which: Int) { getButton(which).performClick(); idle() }

    private fun AlertDialog.message() = shadowOf(this).message.toString()

    private fun fragments(a: MainDashboardCards) = a.supportFragmentManager.fragments

    /**
     * Writes the file's own name as its content, so a test can tell which file the server received
     * by reading it back, as the signature check does.
     */
    private fun temp(name: String) = File.createTempFile(name, ".jpg").apply { writeText(name); deleteOnExit() }

    // J8: a newer forced build on the server (versionCode 1 installed, so clear-cache 1 wipes nothing) asks for
    // the update, which opens the store.
    @Test
    fun newerForcedBuildAsksForTheUpdate() {
        TestSupport.loginAs("107")
        // android_ver 2 is above the installed versionCode 1, so the server build counts as newer,
        // and is_force 2 goes with the forced-update wording asserted below.
        TestSupport.server().store().appVersion.putAll(mapOf("android_ver" to "2", "is_force" to "2", "is_clear_cache" to "1"))
        // Not settled: the test waits for the update dialog instead.
        val home = home(settled = false)
        TestSupport.waitFor("update prompt") { ShadowAlertDialog.getLatestAlertDialog() != null }
        assertEquals(home.getString(R.string.version_force_update_confirm), alert().message())
        alert().press(DialogInterface.BUTTON_POSITIVE)
        assertEquals("https://play.google.com/store/apps/details?id=com.eltevel.kusum_benef", home.started()!!.dataString)
        // Home closes itself after starting the store, so a forced update leaves no dashboard
        // behind.
        assertTrue(home.isFinishing)
    }

    // J8 order: a cancelled beneficiary gets the blocking screen, before "logged in elsewhere" and maintenance.
    @Test
    fun cancelledComesBeforeLoggedInElsewhereAndMaintenance() {
        TestSupport.loginAs("108")
        val store = TestSupport.server().store()
        // A server token different from the one the session holds is what signals a login
        // elsewhere; it is set here only to show that cancellation wins over it.
        store.beneficiary("108")["benf_master_token"] = "tok-newer"
        // is_close 1 asks for the maintenance close, the last check in this order.
        store.appVersion["is_close"] = "1"
        val home = home(settled = false)
        // ShadowDialog, not ShadowAlertDialog: the blocking screen is a plain dialog, and the
        // assertNull below shows that no alert dialog was raised.
        TestSupport.waitFor("blocking screen") { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog shows the application number and the name from the server record for 108.
        assertEquals("MK1008", dialog.findViewById<TextView>(R.id.benf_id).text.toString())
        assertEquals("Kavita More", dialog.findViewById<TextView>(R.id.textViewName).text.toString())
        // The cancelled flag is stored in preferences as the string 1.
        assertEquals("1", ACU.MySP.getSPString(home, ACU.IS_CANCELLED, ""))
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        assertNull(home.started())
        assertFalse(home.isFinishing)
        // The dialog is still showing after back, so the keyboard cannot dismiss it.
        dialog.onBackPressed()
        assertTrue("Back does not get past the blocking screen", dialog.isShowing)
    }

    // J8 order: logged in elsewhere logs out to the login screen, before the clear-cache wipe and maintenance close.
    @Test
    fun loggedInElsewhereComesBeforeClearCacheAndMaintenance() {
        TestSupport.loginAs("107")
        val store = TestSupport.server().store()
        // The server's token now differs from the session's, so home treats the session as taken
        // by another device.
        store.beneficiary("107")["benf_master_token"] = "tok-newer"
        // is_clear_cache 5 differs from the value 1 that the forced-update test says wipes
        // nothing, so a wipe would run here if the logout did not come first.
        store.appVersion.putAll(mapOf("is_clear_cache" to "5", "is_close" to "1"))
        val home = home(settled = false)
        // peek, not next, so the intent stays queued for started() below.
        TestSupport.waitFor("logout") { shadowOf(home).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, home.started()!!.component!!.className)
        assertTrue(home.isFinishing)
        // USER_ID is gone from preferences, which shows that the logout cleared the session.
        assertFalse(prefs.contains(ACU.USER_ID))
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }

    // J9: each card opens its screen once the stage allows it; the scrutiny label goes at a later stage.
    @Test
    fun cardsOpenTheirScreens() {
        TestSupport.loginAs("107")
        // APP_STATUS 7 is a stage that unlocks every card below; the next test leaves it unset,
        // logs in 101, and sees the same cards refused.
        ACU.MySP.setSPString(TestSupport.context, ACU.APP_STATUS, "7")
        val home = home()
        // At this stage the scrutiny label is hidden; the below-stage test sees it visible.
        assertEquals(View.GONE, home.findViewById<View>(R.id.textView_scrutiny).visibility)
        home.tap(R.id.cardViewApplicationDetails)
        assertEquals(MainDashboard::class.java.name, home.started()!!.component!!.className)
        home.tap(R.id.cardViewPumpControl)
        assertEquals(MainAfterInstallDashboard::class.java.name, home.started()!!.component!!.className)
        home.tap(R.id.cardViewRMSDataSync)
        assertEquals(DeviceActivity::class.java.name, home.started()!!.component!!.className)
        // FAQ and About Us ask first, so an intent is queued only after the positive button is
        // pressed.
        home.tap(R.id.cardViewFAQ)
        alert().press(DialogInterface.BUTTON_POSITIVE)
        assertEquals("https://www.power-utility.example/en/faq-2/", home.started()!!.dataString)
        home.tap(R.id.cardViewAboutUs)
        alert().press(DialogInterface.BUTTON_POSITIVE)
        assertEquals("https://www.power-utility.example/en/company-profile/", home.started()!!.dataString)
        home.tap(R.id.cardViewAddGrievance)
        // Grievance, system details and help open as fragments inside home, so they are found in
        // the fragment manager, not among started intents.
        assertTrue(fragments(home).any { it is GrievanceFragment })
        home.tap(R.id.cardViewSystemDetails)
        assertTrue(fragments(home).any { it is SystemDataFragment })
        home.tap(R.id.cardViewHelpSupport)
        assertTrue(fragments(home).any { it is HelpSupportFragment })
        // The call row runs first without CALL_PHONE and then with it granted, and the started
        // action changes from dial to call.
        home.tap(R.id.textViewCall)
        alert().press(DialogInterface.BUTTON_POSITIVE)
        val dial = home.started()!!
        assertEquals("no call permission: the dialer opens", Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:18000000000", dial.dataString)
        shadowOf(home.application).grantPermissions(Manifest.permission.CALL_PHONE)
        home.tap(R.id.textViewCall)
        alert().press(DialogInterface.BUTTON_POSITIVE)
        assertEquals(Intent.ACTION_CALL, home.started()!!.action)
        // The email row starts a chooser; the mail intent is the one wrapped in its EXTRA_INTENT,
        // and the scheme-specific part of its mailto data is the address.
        home.tap(R.id.textViewEmail)
        // The single-argument getParcelableExtra is deprecated on newer APIs; the suppression
        // keeps that form.
        @Suppress("DEPRECATION")
        val mail = home.started()!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("support@kusum.example", mail.data!!.schemeSpecificPart)
    }

    // J9 gate: below their stage the cards show errorDialog and open nothing.
    @Test
    fun cardsBelowTheirStageShowTheErrorDialog() {
        // 101 logs in without APP_STATUS being set.
        TestSupport.loginAs("101")
        val home = home()
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.textView_scrutiny).visibility)
        // The four stage-gated cards; FAQ, About Us and help are not in the list.
        for (card in listOf(R.id.cardViewAddGrievance, R.id.cardViewPumpControl, R.id.cardViewRMSDataSync,
                R.id.cardViewSystemDetails)) {
            home.tap(card)
            // Each tap's dialog is the latest one, because the previous card's dialog was
            // dismissed before this tap.
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)
            // The OK view dismisses the dialog, so the next card starts with no dialog over the
            // screen.
            dialog.findViewById<View>(R.id.textViewOk).performClick()
            assertFalse(dialog.isShowing)
        }
        // null here means that none of the four taps queued an intent.
        assertNull(home.started())
        assertTrue(fragments(home).isEmpty())
    }

    // J10: a pending survey row is offered before the update, uploaded with its files and marked sent.
    @Test
    fun pendingSurveyIsUploadedAndMarkedSent() {
        TestSupport.loginAs("102")
        val store = TestSupport.server().store()
        // A newer build that is not forced, so after the upload the prompt uses the plain update
        // wording asserted below.
        store.appVersion.putAll(mapOf("android_ver" to "2", "is_force" to "1"))
        // A row saved with upload 0 is pending, and it is offered before the update.
        val row = SubmittedSurveyData()
        row.schemeId = "9"
        // Answers are stored as JSON; the server receives this Yes__1 answer as Y under
        // pump_installed, as asserted below.
        row.surveyData = """{"pump_installed":"Yes__1"}"""
        // Each file holds its own name, so the server's copy can be matched to the field it came
        // from.
        row.photo1 = temp("photo1").path
        row.photo2 = temp("photo2").path
        row.photo3 = temp("photo3").path
        row.benefSign = temp("signature").path
        row.setUpload("0")
        row.save()
        // Not settled: the test waits on the upload prompt instead.
        val home = home(settled = false)
        TestSupport.waitFor("upload prompt") { ShadowAlertDialog.getLatestAlertDialog() != null }
        assertEquals(home.getString(R.string.version_upload_data_server), alert().message())
        val prompt = alert()
        prompt.press(DialogInterface.BUTTON_POSITIVE)
        // Compares with the upload prompt by identity, so the wait ends only when a different
        // dialog, the update prompt, becomes the latest.
        TestSupport.waitFor("update prompt after the upload") { ShadowAlertDialog.getLatestAlertDialog() != prompt }
        assertEquals(home.getString(R.string.version_update_confirm), alert().message())
        // The store is read while holding its monitor; single() fails if no survey or more than
        // one survey arrived.
        val sent = synchronized(store) { store.surveys.single() }
        assertEquals("102", sent["benf_id"])
        assertEquals("Y", sent["pump_installed"])
        // benef_sign holds the path of the received file; reading back the word signature shows
        // that the signature file, not a photo, went under that field.
        assertEquals("signature", File(sent["benef_sign"]!!).readText())
        // The row is read again from the database, and its upload value is now 1, the sent mark.
        assertEquals("1", SugarRecord.findById<SubmittedSurveyData>(SubmittedSurveyData::class.java, row.id).upload)
    }

    // J11: the toolbar logout wipes the session, the stored surveys and the preferences file.
    @Test
    fun logoutWipesEverythingAndReturnsToLogin() {
        TestSupport.loginAs("107")
        // A pending row exists before logout, so the count of zero below shows that the logout
        // deleted it.
        SubmittedSurveyData().apply { surveyData = "{}"; setUpload("0") }.save()
        val home = home()
        home.tap(R.id.logout)
        alert().press(DialogInterface.BUTTON_POSITIVE)
        assertEquals(LoginActivity::class.java.name, home.started()!!.component!!.className)
        assertTrue(home.isFinishing)
        // Every key in the preferences file is gone, not only the session keys.
        assertTrue(prefs.all.isEmpty())
        assertEquals(0L, SugarRecord.count<SubmittedSurveyData>(SubmittedSurveyData::class.java))
    }

    // J12: the drawer entries of both dashboards fire.
    @Test
    fun drawerEntriesOpen() {
        TestSupport.loginAs("107")
        ACU.MySP.setSPString(TestSupport.context, ACU.APP_STATUS, "7")
        val home = home()
        val menu = home.findViewById<NavigationView>(R.id.nav_view).menu
        // drawer_layout_card is home's drawer; MainDashboard's own drawer has the id drawer_layout
        // below.
        val drawer = home.findViewById<DrawerLayout>(R.id.drawer_layout_card)
        // performIdentifierAction triggers the entry's selection as a tap would, and the idle lets
        // the resulting transaction commit.
        fun pick(id: Int) { menu.performIdentifierAction(id, 0); idle() }
        // false opens the drawer without animation, so it starts fully open.
        drawer.openDrawer(GravityCompat.START, false)
        pick(R.id.nav_my_profile)
        assertTrue(fragments(home).any { it is MyProfileFragment })
        // Choosing an entry also closes the drawer.
        assertTrue(closed(drawer))
        pick(R.id.nav_help)
        assertTrue(fragments(home).any { it is GrievanceFragment })
        pick(R.id.nav_rms_data)
        assertEquals(DeviceActivity::class.java.name, home.started()!!.component!!.className)
        pick(R.id.nav_system_details)
        assertTrue(fragments(home).any { it is SystemDataFragment })
        pick(R.id.nav_settings)
        assertTrue(fragments(home).any { it is SettingsFragment })
        // Logout only asks; the test checks the message and presses no button.
        pick(R.id.nav_logout)
        assertEquals(home.getString(R.string.msg_logout), alert().message())

        // MainDashboard has its own drawer and menu; one entry is enough to show that it opens its
        // fragment and closes the drawer.
        val dashboard = Robolectric.buildActivity(MainDashboard::class.java).setup().get()
        dashboard.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        dashboard.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_settings, 0)
        idle()
        assertTrue(dashboard.supportFragmentManager.fragments.any { it is SettingsFragment })
        assertTrue(closed(dashboard.findViewById(R.id.drawer_layout)))
    }

    // J2 on home: the toggle saves Marathi and the screen comes back in it.
    @Test
    fun languageToggleSwitchesHomeToMarathi() {
        TestSupport.loginAs("107")
        // The controller is kept so that get(), called again after the tap, returns the instance
        // the controller holds once the screen is rebuilt.
        val controller = Robolectric.buildActivity(MainDashboardCards::class.java).setup()
        TestSupport.waitFor("version check") { prefs.contains(ACU.IS_CANCELLED) }
        controller.get().tap(R.id.tbLanguage)
        assertEquals("mr", ACU.MySP.getSPString(TestSupport.context, ACU.SELECTED_LOCEL, ""))
        val again = controller.get()
        // The toggle reads unchecked once Marathi is saved.
        assertFalse(again.findViewById<ToggleButton>(R.id.tbLanguage).isChecked)
        // The expected text comes from resources under a Marathi configuration, so the translation
        // is not written into the test.
        val mr = Configuration().apply { setLocale(Locale("mr")) }
        assertEquals(TestSupport.context.createConfigurationContext(mr).getString(R.string.str_scrutiny_pending),
            again.findViewById<TextView>(R.id.textView_scrutiny).text.toString())
    }
}
