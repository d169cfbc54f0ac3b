/*
 * Robolectric tests of the beneficiary dashboards: editing the profile and uploading a picture, a
 * profile edit the server refuses, the system details list, the language setting, the RMS
 * Bluetooth screen, pump control and the category list. Most tests reset the server from
 * TestSupport and then write a beneficiary's session into shared preferences before building an
 * activity. They then click views and run the main looper. Work that goes over the network is
 * awaited with TestSupport.waitFor, which keeps running the looper until the reply's toast or the
 * view state appears.
 */
package com.eltevel.kusum_benef

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.ToggleButton
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.eltevel.kusum_benef.utils.ACU
import com.eltevel.kusum_benef.utils.bluetooth.DeviceActivity
import com.eltevel.kusum_benef.view.activity.MainAfterInstallDashboard
import com.eltevel.kusum_benef.view.activity.MainDashboard
import com.eltevel.kusum_benef.view.activity.MainDashboardCards
import com.eltevel.kusum_benef.view.fragments.CategoryFragment
import com.eltevel.kusum_benef.view.fragments.dummy.DummyContent
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowBluetoothAdapter
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class MiscTest {

    /**
     * Runs the tasks queued on the main looper, such as fragment transactions and dialogs, so the
     * views they create can be found by the next findViewById.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The session is written before the activity is built, so it is already in place when setup()
     * runs create, start and resume.
     */
    private fun home(benfId: String = "107"): MainDashboardCards {
        TestSupport.loginAs(benfId)
        return Robolectric.buildActivity(MainDashboardCards::class.java).setup().get()
    }

    /**
     * Only the most recent toast is compared, so a wait on this succeeds as soon as the expected
     * message is the last one shown.
     */
    private fun toastSaid(text: String) = ShadowToast.getTextOfLatestToast() == text

    @Test
    fun myProfileSavesTheEditAndUploadsAPicture() {
        val server = TestSupport.server()
        val home = home()
        // Calls the dashboard's navigation listener directly with a fake menu item instead of
        // opening the drawer.
        home.onNavigationItemSelected(RoboMenuItem(R.id.nav_my_profile))
        idle()
        val name = home.findViewById<EditText>(R.id.fragment_my_profile_edt_first_name)
        assertEquals("Prakash Jadhav", name.text.toString())
        name.setText("Prakash R Jadhav")
        home.findViewById<EditText>(R.id.fragment_my_profile_edt_email).setText("prakash@example.com")
        home.findViewById<TextView>(R.id.fragment_my_profile_txt_update_profile).performClick()
        // The save is answered on a network thread, so the looper is run until the success toast
        // appears.
        TestSupport.waitFor("profile saved") { toastSaid("Profile updated") }
        // The edit must reach both sides: the server's beneficiary record and the user name cached
        // in preferences.
        assertEquals("Prakash R Jadhav", server.store().beneficiary("107")["benf_name"])
        assertEquals("prakash@example.com", server.store().beneficiary("107")["email"])
        assertEquals("Prakash R Jadhav", ACU.MySP.getSPString(home, ACU.USER_NAME, ""))

        home.findViewById<View>(R.id.fragment_my_profile_ll_edit).performClick()
        idle()
        // Picks the second entry of the picture chooser, which the next assertion shows to be a
        // content pick (ACTION_GET_CONTENT) rather than the camera.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        idle()
        val pick = shadowOf(home).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // Four bytes are enough for the picked picture, since only the returned path is checked.
        val photo = File(home.cacheDir, "picked.jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        // Hands the file URI back to the fragment as if the picker had returned it, which starts
        // the upload.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        TestSupport.waitFor("picture uploaded") { toastSaid("Profile picture updated") }
        // The server keeps the path of the uploaded file, and the app must cache the same value as
        // its profile picture.
        val saved = server.store().beneficiary("107")["profile_pic"]!!
        assertEquals(saved, ACU.MySP.getSPString(home, ACU.USER_PROFILE, ""))
    }

    @Test
    fun profileEditRefusedByTheServerKeepsTheSession() {
        val server = TestSupport.server()
        val home = home()
        home.onNavigationItemSelected(RoboMenuItem(R.id.nav_my_profile))
        idle()
        // Five digits fails the ten-digit mobile check that edit_profile runs before it changes
        // anything.
        home.findViewById<EditText>(R.id.fragment_my_profile_edt_mobile).setText("12345")
        home.findViewById<TextView>(R.id.fragment_my_profile_txt_update_profile).performClick()
        TestSupport.waitFor("refusal") { toastSaid("Invalid mobile number") }
        // After the refusal, the seed mobile must remain both in the session and on the server.
        assertEquals("9000000107", ACU.MySP.getSPString(home, ACU.MOBILE_NO, ""))
        assertEquals("9000000107", server.store().beneficiary("107")["mobile"])
    }

    @Test
    fun systemDetailsCardListsTheInstalledSystem() {
        TestSupport.server()
        val home = home()
        home.findViewById<View>(R.id.cardViewSystemDetails).performClick()
        idle()
        val list = home.findViewById<RecyclerView>(R.id.fragment_system_data_rv)
        // The list is filled only after the reply, so the test waits until all four rows of this
        // controller's system data are bound.
        TestSupport.waitFor("rows") { list.childCount == 4 }
        val row = list.getChildAt(0)
        assertEquals("Pump Power", row.findViewById<TextView>(R.id.list_item_system_data_txt_title).text.toString())
        assertEquals("4.8", row.findViewById<TextView>(R.id.list_item_system_data_txt_val).text.toString())
        assertEquals("kW", row.findViewById<TextView>(R.id.list_item_system_data_txt_unit).text.toString())
    }

    @Test
    fun settingsAppliesTheLanguageFromEitherDashboard() {
        TestSupport.server()
        TestSupport.loginAs("107")
        // Resolves the settings title in a Marathi configuration, so it can be compared with what
        // the activity shows after the switch.
        val marathi = TestSupport.context.createConfigurationContext(
            Configuration().apply { setLocale(Locale("mr")) }).getString(R.string.drawer_settings)
        // The cards dashboard selects Marathi and the other dashboard English, so the second pass
        // changes the locale that the first pass stored.
        for ((host, lang) in listOf<Pair<Class<out AppCompatActivity>, String>>(
            MainDashboardCards::class.java to "mr", MainDashboard::class.java to "en")) {
            val controller = Robolectric.buildActivity(host).setup()
            (controller.get() as NavigationView.OnNavigationItemSelectedListener).onNavigationItemSelected(RoboMenuItem(R.id.nav_settings))
            idle()
            val button = if (lang == "mr") R.id.fragment_settings_rb_marathi else R.id.fragment_settings_rb_english
            controller.get().findViewById<TextView>(button).performClick()
            idle()
            assertEquals(lang, ACU.MySP.getSPString(TestSupport.context, ACU.SELECTED_LOCEL, ""))
            val shown = controller.get().getString(R.string.drawer_settings)
            // The shown title equals the Marathi text exactly when Marathi was chosen, which
            // proves the activity's resources follow the stored language.
            assertEquals(lang == "mr", shown == marathi)
            // On the cards dashboard, the language toggle must be left unchecked after Marathi is
            // chosen.
            if (host == MainDashboardCards::class.java) assertFalse(controller.get().findViewById<ToggleButton>(R.id.tbLanguage).isChecked)
        }
    }

    @Test
    fun rmsDataAsksToTurnBluetoothOnOrSaysThereIsNone() {
        TestSupport.server()
        TestSupport.loginAs("107")
        val dashboard = Robolectric.buildActivity(MainDashboard::class.java).setup().get()
        dashboard.onNavigationItemSelected(RoboMenuItem(R.id.nav_rms_data))
        // The RMS item starts DeviceActivity instead of showing a fragment, and its intent is
        // passed on so the new activity gets the same extras.
        val opened = shadowOf(dashboard).nextStartedActivity
        assertEquals(DeviceActivity::class.java.name, opened.component!!.className)
        val device = Robolectric.buildActivity(DeviceActivity::class.java, opened).setup().get()
        device.findViewById<TextView>(R.id.fragment_download_data).performClick()
        // With the adapter present, the download tap asks the user to enable Bluetooth.
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(device).nextStartedActivity.action)

        // The same tap, with Bluetooth reported as unsupported, now gives a toast instead of an
        // intent.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false)
        device.findViewById<TextView>(R.id.fragment_download_data).performClick()
        assertEquals("Bluetooth Device Not Available", ShadowToast.getTextOfLatestToast())

        device.findViewById<View>(R.id.fragment_rms_data_img_toolbar_back).performClick()
        idle()
        // The toolbar back arrow must finish the activity.
        assertTrue(device.isFinishing)
    }

    @Test
    fun pumpControlSwitchesTheControllersPump() {
        val server = TestSupport.server()
        val home = home()
        home.findViewById<View>(R.id.cardViewPumpControl).performClick()
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(MainAfterInstallDashboard::class.java.name, opened.component!!.className)
        val pump = Robolectric.buildActivity(MainAfterInstallDashboard::class.java, opened).setup().get()
        // The controller id shown comes from the session that loginAs copied from the seed.
        assertEquals("KC1007", pump.findViewById<TextView>(R.id.activity_main_after_install_dashboard_txt_controller_id).text.toString())
        pump.findViewById<TextView>(R.id.activity_main_after_install_dashboard_btn_pump_on).performClick()
        // send_ondemand_data accepts the tap only if the device id belongs to a beneficiary's
        // controller and the status is "1" or "0"; it then records the state per controller.
        TestSupport.waitFor("answer") { toastSaid("Pump switched ON") }
        assertEquals("1", server.store().pumpState["KC1007"])
    }

    /** A host that records what CategoryFragment's rows report (the dashboards' listeners are empty). */
    class CategoryHost : FragmentActivity(), CategoryFragment.OnListFragmentInteractionListener {
        /**
         * Holds the last item a row reported, or null if no row was tapped.
         */
        var tapped: DummyContent.DummyItem? = null
        override fun onListFragmentInteraction(item: DummyContent.DummyItem?) {
            tapped = item
        }
    }

    @Test
    fun categoryRowTapReachesTheHost() {
        // This test needs no server or session, because the fragment lists only DummyContent.
        val host = Robolectric.buildActivity(CategoryHost::class.java).setup().get()
        val fragment = CategoryFragment.newInstance()
        // commitNow adds the fragment synchronously, so its view exists right after this call.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        // The fragment's root view is the RecyclerView itself; the row at index 2 is the third
        // item, which is why it shows the number "3".
        val row = (fragment.view as RecyclerView).getChildAt(2)
        assertEquals("3", row.findViewById<TextView>(R.id.item_number).text.toString())
        assertEquals("Item 3", row.findViewById<TextView>(R.id.content).text.toString())
        row.performClick()
        // The host must receive the very item bound to the tapped row.
        assertEquals(DummyContent.ITEMS[2], host.tapped)
    }
}
