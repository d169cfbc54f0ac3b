/*
 * Robolectric tests of the self-survey form that MainDashboard opens for beneficiary 102.
 * openSurvey must run first, because it sets the activity and form fields that every other helper
 * reads. The remaining helpers fill the spinners, take three camera photos, draw a signature, set
 * the location and accept the terms in the dialogs the form opens. The tests check the local
 * SugarRecord rows, where is_upload "0" marks a saved survey and "1" a sent one. They also check
 * the single survey the server stored and what happens when the signature or a term is missing.
 */
package com.eltevel.kusum_benef

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.eltevel.kusum_benef.model.scheme_list.SubmittedSurveyData
import com.eltevel.kusum_benef.view.activity.MainDashboard
import com.eltevel.kusum_benef.view.fragments.SurveyReportFragment
import com.github.gcacace.signaturepad.views.SignaturePad
import com.orm.SugarRecord
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SurveyTest {
    private lateinit var activity: MainDashboard
    private lateinit var form: View

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Clicks inside the most recently shown dialog, then runs the looper so that the click's
     * effects, such as the next dialog, are in place.
     */
    private fun click(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id).performClick().also { idle() }
    private fun rows(upload: String) =
        SugarRecord.findWithQuery(SubmittedSurveyData::class.java, "SELECT * FROM submitted_survey_data where is_upload=?", upload)

    /** Beneficiary 102 (status 1, DGM approved) taps the self survey button on the dashboard. */
    private fun openSurvey() {
        TestSupport.loginAs("102")
        // Granted up front, so no permission request interrupts the camera or location steps.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        activity = Robolectric.buildActivity(MainDashboard::class.java).setup().get()
        activity.findViewById<View>(R.id.textViewSelfSurvey).performClick()
        // The survey fragment is shown in the drawer_layout container, so the test waits until
        // that container holds it.
        TestSupport.waitFor("survey screen") {
            activity.supportFragmentManager.findFragmentById(R.id.drawer_layout) is SurveyReportFragment
        }
        form = activity.supportFragmentManager.findFragmentById(R.id.drawer_layout)!!.requireView()
    }

    /** Answers (water yes, shade yes, electric pump no, 5 HP) and three camera photos. */
    private fun answerAndPhotograph() {
        // Position 1 answers yes and position 2 no; on the capacity spinner, position 2 is the
        // value sent as "5 HP".
        listOf(R.id.spinnerWaterSource to 1, R.id.spinnerShadeFree to 1, R.id.spinnerElectricPump to 2,
            R.id.spinnerPumpCapacity to 2).forEach { (id, position) -> form.findViewById<Spinner>(id).setSelection(position) }
        for (id in listOf(R.id.textViewPhoto1, R.id.textViewPhoto2, R.id.textViewPhoto3)) {
            form.findViewById<View>(id).performClick()
            (ShadowDialog.getLatestDialog() as android.app.AlertDialog).listView.performItemClick(null, 0, 0)
            idle()
            val camera = shadowOf(activity).nextStartedActivityForResult
            assertEquals("android.media.action.IMAGE_CAPTURE", camera.intent.action)
            // A camera thumbnail arrives as a bitmap in the "data" extra; 8 by 8 pixels is enough.
            shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK,
                Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)))
        }
    }

    private fun sign() {
        form.findViewById<View>(R.id.textViewSignature).performClick()
        idle()
        val pad = ShadowDialog.getLatestDialog().findViewById<SignaturePad>(R.id.dialog_signature_signature_pad)
        // Down, move and up from (10,10) to (120,120) draw one stroke, so the pad is no longer
        // empty.
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_UP to 120f)
            .forEach { (action, at) -> pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at, at, 0)) }
        assertFalse(pad.isEmpty)
        click(R.id.dialog_signature_btn_save)
    }

    private fun locate() {
        // The fix is put on the GPS provider as the last known location, which the location dialog
        // reads when it updates.
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 18.5; longitude = 73.75; time = 1 }
        shadowOf(TestSupport.context.getSystemService(LocationManager::class.java))
            .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)
        form.findViewById<View>(R.id.textViewLocation).performClick()
        idle()
        click(R.id.dialog_lang_btn_update_location)
        click(R.id.dialog_lang_iv_close)
        // The chosen location is shown as "latitude,longitude".
        assertEquals("18.5,73.75", form.findViewById<TextView>(R.id.textViewLocation).text.toString())
    }

    private fun acceptTerms(vararg boxes: Int) {
        form.findViewById<View>(R.id.textViewSubmit).performClick()
        idle()
        // The checkboxes are ticked directly on the terms dialog; the test that ticks only two
        // shows that all three are needed.
        boxes.forEach { ShadowDialog.getLatestDialog().findViewById<CheckBox>(it).isChecked = true }
        click(R.id.dialog_validate_yes)
    }

    @Test
    fun filledSurveyIsSavedAndUploadedWithPhotosAndSignature() {
        val server = TestSupport.server()
        // The SIM operator name must arrive in the survey's network_sims field.
        shadowOf(TestSupport.context.getSystemService(TelephonyManager::class.java)).setSimOperatorName("Jio")
        openSurvey()
        answerAndPhotograph()
        sign()
        locate()
        acceptTerms(R.id.checkbox2, R.id.checkbox3, R.id.checkbox4)
        // Accepting the terms saves the survey locally as not yet uploaded, before the upload
        // question is answered.
        assertEquals(1, rows("0").size)
        click(R.id.dialog_validate_yes) // upload now

        TestSupport.waitFor("survey marked sent") { rows("1").size == 1 }
        val sent = server.store().surveys.single()
        assertEquals("102", sent["benf_id"])
        assertEquals("Y", sent["water_source"])
        assertEquals("Y", sent["shade_free"])
        assertEquals("N", sent["electric_pump"])
        assertEquals("5 HP", sent["pump_capacity"])
        assertEquals("18.5,73.75", sent["site_lat_long"])
        assertEquals("Y", sent["is_network_avail"])
        assertEquals("Jio", sent["network_sims"])
        // The survey date is sent as "yyyy-MM-dd HH:mm:ss".
        assertTrue(sent["self_survey_date"]!!.matches(Regex("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")))
        // The photo and signature fields hold paths of files the server wrote from the multipart
        // upload.
        listOf("photo1", "photo2", "photo3", "benef_sign").forEach { assertTrue(it, File(sent[it]!!).isFile) }
        idle()
        // After a successful upload, the survey fragment is removed from the container.
        assertEquals(null, activity.supportFragmentManager.findFragmentById(R.id.drawer_layout))
        assertEquals("Survey submitted", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun surveyWithoutSignatureOrTermsIsNotSaved() {
        TestSupport.server()
        openSurvey()
        answerAndPhotograph()
        form.findViewById<View>(R.id.textViewSubmit).performClick()
        idle()
        // Submitting without a signature stops at a toast.
        assertEquals(activity.getString(R.string.err_survey_sign), ShadowToast.getTextOfLatestToast())

        sign()
        acceptTerms(R.id.checkbox2, R.id.checkbox3)
        // With one term unticked, the dialog stays open and nothing is written to the table.
        assertEquals(activity.getString(R.string.err_survey_terms), ShadowToast.getTextOfLatestToast())
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(0L, SugarRecord.count<SubmittedSurveyData>(SubmittedSurveyData::class.java))
    }

    @Test
    fun surveyLeftForLaterIsUploadedFromTheDashboardWithoutNullFields() {
        val server = TestSupport.server()
        openSurvey()
        answerAndPhotograph()
        sign()
        acceptTerms(R.id.checkbox2, R.id.checkbox3, R.id.checkbox4)
        click(R.id.dialog_validate_no) // upload later
        assertEquals(null, activity.supportFragmentManager.findFragmentById(R.id.drawer_layout))
        // Leaving the upload for later turns the dashboard's survey button into an upload button,
        // and nothing reaches the server.
        assertEquals(activity.getString(R.string.str_self_survey_btn_upload),
            activity.findViewById<TextView>(R.id.textViewSelfSurvey).text.toString())
        assertTrue(server.store().surveys.isEmpty())

        // The same button now sends the saved survey.
        activity.findViewById<View>(R.id.textViewSelfSurvey).performClick()
        TestSupport.waitFor("survey marked sent") { rows("1").size == 1 }
        val sent = server.store().surveys.single()
        // Fields the user never filled must be left out rather than sent as the text "null".
        assertFalse(sent.toString(), sent.containsValue("null"))
        // The location step was skipped, so no site_lat_long key is sent at all.
        assertFalse(sent.containsKey("site_lat_long"))
        assertTrue(File(sent["benef_sign"]!!).isFile)
    }
}
