/*
 * Tests the grievance list and form in MainDashboardCards and MainDashboard under Robolectric,
 * against the test server. openGrievances logs in as 107, opens the list from the home card and
 * waits for rows. openForm opens AddGrievanceFragment from the add button and picks a scheme so
 * the categories load. Tests then fill the form, pick a photo through ImageCropActivity and submit
 * it. The screen is compared with the server's Store, whose grievances are read or cleared under
 * its lock. idle runs queued main-looper work so fragment transactions and list layouts finish
 * before views are looked up.
 */
package com.eltevel.kusum_benef

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.eltevel.kusum_benef.utils.image_crop.ImageCropActivity
import com.eltevel.kusum_benef.view.activity.MainDashboard
import com.eltevel.kusum_benef.view.activity.MainDashboardCards
import com.eltevel.kusum_benef.view.fragments.AddGrievanceFragment
import com.eltevel.kusum_benef.view.fragments.GrievanceFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class GrievanceTest {

    /**
     * Runs tasks already queued on the main looper without moving the clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Returns null until a GrievanceFragment is added and has a view, so callers can poll it.
     */
    private fun rows(activity: AppCompatActivity): RecyclerView? =
        activity.supportFragmentManager.fragments.filterIsInstance<GrievanceFragment>().firstOrNull()
            ?.view?.findViewById(R.id.fragment_grievance_rv_my_grievance)

    /** Home screen of beneficiary 107 -> "Add Grievance" card -> the list, loaded. */
    private fun openGrievances(): MainDashboardCards {
        TestSupport.loginAs("107")
        val activity = Robolectric.buildActivity(MainDashboardCards::class.java).setup().get()
        activity.findViewById<View>(R.id.cardViewAddGrievance).performClick()
        TestSupport.waitFor("grievance rows") { (rows(activity)?.adapter?.itemCount ?: 0) > 0 }
        return activity
    }

    /** The list's add button, then the form's scheme; waits for the categories of grievance_list. */
    private fun openForm(activity: AppCompatActivity): View {
        // idle lets the fragment transaction commit before the form is looked up. single fails if
        // there is no form or more than one.
        activity.findViewById<View>(R.id.fragment_grievance_rv_fb_add_grievance).performClick()
        idle()
        val form = activity.supportFragmentManager.fragments.filterIsInstance<AddGrievanceFragment>().single().requireView()
        // Position 1 picks the first real scheme, and the wait lasts until the category spinner
        // holds its five entries.
        form.findViewById<Spinner>(R.id.fragment_add_grievance_sp_scheme).setSelection(1, false)
        TestSupport.waitFor("categories") { form.findViewById<Spinner>(R.id.fragment_add_grievance_sp_category).adapter.count == 5 }
        return form
    }

    @Test
    fun listShowsRowsAndRefreshShowsTheEmptyText() {
        val server = TestSupport.server()
        val activity = openGrievances()
        idle()
        // Reads the first laid-out row after idle has run the list's layout pass.
        val row = rows(activity)!!.getChildAt(0)
        assertEquals("Pump not working", row.findViewById<TextView>(R.id.list_item_grievance_txt_title).text.toString())
        assertEquals("Resolved", row.findViewById<TextView>(R.id.list_item_grievance_txt_status).text.toString())

        // Empties the store under its lock, so the next list request returns no grievances.
        synchronized(server.store()) { server.store().grievances.clear() }
        val refresh = activity.findViewById<SwipeRefreshLayout>(R.id.fragment_grievance_sr_refresh)
        // The refresh listener is read from SwipeRefreshLayout's private mListener field and
        // called directly, running the fragment's own refresh handler.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        TestSupport.waitFor("empty text") {
            activity.findViewById<View>(R.id.fragment_grievance_txt_no_grievance_found).visibility == View.VISIBLE
        }
        assertEquals(0, rows(activity)!!.adapter!!.itemCount)
    }

    @Test
    fun otherGrievanceWithGalleryPhotoIsSubmittedAndListed() {
        val server = TestSupport.server()
        val activity = openGrievances()
        val form = openForm(activity)
        // Category position 4 is the one that reveals the title field.
        form.findViewById<Spinner>(R.id.fragment_add_grievance_sp_category).setSelection(4, false)
        idle()
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.fragment_add_grievance_cv_title).visibility)
        form.findViewById<EditText>(R.id.fragment_add_grievance_edt_title).setText("Meter broken")
        form.findViewById<EditText>(R.id.fragment_add_grievance_edt_description).setText("The meter shows nothing.")

        // gallery: the picked picture goes through ImageCropActivity
        val picture = File(activity.cacheDir, "picked.png")
        // Writes a real 40x30 PNG, so the picked file can be decoded and cropped.
        ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", picture)
        // Granting the permission lets the picker start without a permission prompt.
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // Tapping the edit area must open the "Select Image Source" dialog. It is dismissed, and
        // the photo view is tapped to reopen it, where item 1 starts the gallery pick.
        form.findViewById<View>(R.id.fragment_add_grievance_ll_edit).performClick()
        idle()
        assertEquals("Select Image Source", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        ShadowAlertDialog.getLatestAlertDialog().dismiss()
        form.findViewById<View>(R.id.fragment_add_grievance_iv_grievance_photo).performClick()
        idle()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        idle()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // Answers the gallery pick with the file's URI, which makes the form start
        // ImageCropActivity.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        idle()
        val crop = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ImageCropActivity::class.java.name, crop.intent.component!!.className)
        // The crop screen is run here and its result forwarded, because a started activity does
        // not run on its own.
        val cropper = Robolectric.buildActivity(ImageCropActivity::class.java, crop.intent).setup().get()
        cropper.findViewById<View>(R.id.activity_image_crop_btn_done).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).resultCode)
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).resultIntent)
        idle()

        form.findViewById<View>(R.id.fragment_add_grievance_btn_submit_grievance).performClick()
        TestSupport.waitFor("submitted") { ShadowToast.getTextOfLatestToast() == "Grievance submitted" }
        // The stored record must carry the typed title and a photo file that is not empty.
        val stored = synchronized(server.store()) { server.store().grievances.last() }
        assertEquals("Meter broken", stored["grive_title"])
        assertTrue(File(stored["photo"]!!).length() > 0)
        // The list reloads to two rows, with the new grievance first.
        TestSupport.waitFor("list with the new grievance") { rows(activity)?.adapter?.itemCount == 2 }
        idle()
        assertEquals("Meter broken",
            rows(activity)!!.getChildAt(0).findViewById<TextView>(R.id.list_item_grievance_txt_title).text.toString())
    }

    @Test
    fun formWithoutCategoryOrPhotoIsRefused() {
        val server = TestSupport.server()
        val activity = openGrievances()
        val form = openForm(activity)
        val submit = form.findViewById<View>(R.id.fragment_add_grievance_btn_submit_grievance)
        submit.performClick()
        assertEquals(activity.getString(R.string.str_err_select_grievance_type), ShadowToast.getTextOfLatestToast())

        form.findViewById<Spinner>(R.id.fragment_add_grievance_sp_category).setSelection(1, false)
        idle()
        form.findViewById<EditText>(R.id.fragment_add_grievance_edt_description).setText("No water.")
        submit.performClick()
        assertEquals(activity.getString(R.string.str_err_msg_upload_document), ShadowToast.getTextOfLatestToast())
        idle()
        assertEquals(1, synchronized(server.store()) { server.store().grievances.size })
    }

    @Test
    fun addButtonWorksInTheApplicationDashboardToo() {
        TestSupport.server()
        TestSupport.loginAs("107")
        val activity = Robolectric.buildActivity(MainDashboard::class.java).setup().get()
        activity.onNavigationItemSelected(RoboMenuItem(R.id.nav_help))
        TestSupport.waitFor("grievance rows") { (rows(activity)?.adapter?.itemCount ?: 0) > 0 }
        activity.findViewById<View>(R.id.fragment_grievance_rv_fb_add_grievance).performClick()
        idle()
        val form = activity.supportFragmentManager.fragments.filterIsInstance<AddGrievanceFragment>().single()
        assertEquals(R.id.drawer_layout, form.id)
    }
}
