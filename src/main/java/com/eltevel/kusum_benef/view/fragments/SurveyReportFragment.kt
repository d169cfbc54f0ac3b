/*
 * Each survey's state lives in the fragment's fields: three photo paths filled slot by slot
 * through ChoosePhoto, the signature file's path, and the "lat,long" text. The answers are read
 * straight from the spinners when submit runs. submit checks the answers first, then the photos in
 * slot order, then the signature, and only then shows the terms. Accepting the three required
 * boxes saves the row and asks whether to upload. The upload is done by the hosting MainDashboard,
 * and its reply arrives through the ISurveyReportView callbacks. Every path ends in close, which
 * pops the fragment. submit never checks the location, so the saved row may carry null.
 */
package com.eltevel.kusum_benef.view.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.eltevel.kusum_benef.R
import com.eltevel.kusum_benef.databinding.DialogBenfLocationBinding
import com.eltevel.kusum_benef.databinding.DialogSelfSurveyUploadBinding
import com.eltevel.kusum_benef.databinding.DialogSelfValidTermsBinding
import com.eltevel.kusum_benef.databinding.DialogSignatureBinding
import com.eltevel.kusum_benef.interfaces.dashboard.ISurveyReportView
import com.eltevel.kusum_benef.model.error.ErrorModel
import com.eltevel.kusum_benef.model.scheme_list.SubmittedSurveyData
import com.eltevel.kusum_benef.model.submit_work.SubmitWorkModel
import com.eltevel.kusum_benef.utils.ACU
import com.eltevel.kusum_benef.utils.LTU
import com.eltevel.kusum_benef.utils.Utils
import com.eltevel.kusum_benef.utils.camera.ChoosePhoto
import com.eltevel.kusum_benef.view.activity.MainDashboard
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The beneficiary's self survey, opened by MainDashboard when no survey waits on the phone: the
 * answers, three site photos, the beneficiary's signature and the site location. Once the terms
 * are accepted it is kept as a SubmittedSurveyData row (is_upload "0"), then uploaded at once
 * through MainDashboard.uploadDataToserver or left on the phone for a later upload.
 */
class SurveyReportFragment : Fragment(), ISurveyReportView {

    /**
     * Set in onCreateView; all later view lookups go through it.
     */
    private lateinit var root: View
    /**
     * One path per slot, at indexes 0 to 2; null means no photo has been chosen for that slot yet.
     */
    private val photos = arrayOfNulls<String>(3)
    /**
     * ChoosePhoto's callback carries only a path, so the slot it belongs to is remembered here
     * before the chooser opens.
     */
    private var photoSlot = 0
    private var benefSign: String? = null
    private var siteLatLong: String? = null
    /**
     * Holds only the most recent action waiting for a permission answer; a second request replaces
     * the first.
     */
    private var afterPermission: (() -> Unit)? = null

    /**
     * Runs the waiting action if any one permission was granted. For example, coarse granted and
     * fine refused still runs it.
     */
    private val permissions =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { granted ->
            if (granted.values.any { it }) afterPermission?.invoke()
        }
    /**
     * Built as a property so its launchers are registered before the fragment is created.
     */
    private val choosePhoto = ChoosePhoto(this) { path -> setPhoto(path) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        root = inflater.inflate(R.layout.fragment_survey_report, container, false)
        for ((_, id, values) in QUESTIONS) {
            // Row 0 is always the "Select" prompt. YES_NO is matched by identity, and only its
            // labels are replaced by the localized yes and no strings. The values sent stay the
            // English ones from QUESTIONS.
            val labels = listOf(getString(R.string.str_survey_select)) +
                    if (values === YES_NO) listOf(getString(R.string.str_yes), getString(R.string.str_no)) else values
            root.findViewById<Spinner>(id).adapter =
                ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, labels)
        }
        // Buttons are numbered from 1, so slot 0 is labelled photo 1.
        PHOTO_BUTTONS.forEachIndexed { slot, id ->
            root.findViewById<TextView>(id).text = getString(R.string.btn_survey_photo, slot + 1)
            root.findViewById<TextView>(id).setOnClickListener { choosePhoto(slot) }
        }
        root.findViewById<View>(R.id.imageViewSurveyBack).setOnClickListener { parentFragmentManager.popBackStack() }
        root.findViewById<View>(R.id.textViewSignature).setOnClickListener { showSignature() }
        root.findViewById<View>(R.id.textViewLocation).setOnClickListener { showLocation() }
        root.findViewById<View>(R.id.textViewSubmit).setOnClickListener { submit() }
        return root
    }

    /** Runs the action once one of the permissions is granted, asking for them first if needed. */
    private fun withPermission(vararg names: String, action: () -> Unit) {
        // If any one of the names is already granted, nothing is asked and the action runs at
        // once.
        if (names.any { ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED }) {
            action()
        } else {
            afterPermission = action
            // Asks for all the names together; the result comes back to the permissions launcher
            // above.
            permissions.launch(arrayOf(*names))
        }
    }

    /** A new file in the app's files, written by write; its path. */
    private fun saveFile(name: String, extension: String, write: (OutputStream) -> Unit): String {
        // The time in milliseconds makes every save a new file, so earlier signatures are not
        // overwritten.
        val file = File(requireContext().filesDir, name + "_" + System.currentTimeMillis() + "." + extension)
        FileOutputStream(file).use(write)
        return file.absolutePath
    }

    private fun choosePhoto(slot: Int) {
        photoSlot = slot
        choosePhoto.choose()
    }

    private fun setPhoto(path: String) {
        // Choosing again for a slot replaces its path; the earlier file stays in the app's files.
        photos[photoSlot] = path
        root.findViewById<ImageView>(PHOTO_IMAGES[photoSlot]).setImageBitmap(BitmapFactory.decodeFile(path))
    }

    private fun showSignature() {
        val sign = DialogSignatureBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(requireContext()).setView(sign.root).create()
        sign.dialogSignatureBtnClear.setOnClickListener { sign.dialogSignatureSignaturePad.clear() }
        sign.dialogSignatureBtnSave.setOnClickListener {
            // An empty pad is refused, and the dialog stays open.
            if (sign.dialogSignatureSignaturePad.isEmpty) {
                LTU.TOAST_L(context, getString(R.string.err_survey_sign))
            } else {
                val bitmap = sign.dialogSignatureSignaturePad.signatureBitmap
                // Saved as PNG at quality 100; the stored value is the file's absolute path.
                benefSign = saveFile("benef_sign", "png") { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                root.findViewById<ImageView>(R.id.imageViewSignature).setImageBitmap(bitmap)
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    private fun showLocation() {
        val location = DialogBenfLocationBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(requireContext()).setView(location.root).create()
        // Shows the current location text, or the title string when none has been read yet.
        location.textViewShowMsg.text = siteLatLong ?: getString(R.string.title_beneficiary_location)
        location.dialogLangIvClose.setOnClickListener { dialog.dismiss() }
        location.dialogLangBtnUpdateLocation.setOnClickListener {
            // Either the fine or the coarse location permission is enough for readLocation to run.
            withPermission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION) {
                readLocation()
                // Set again after reading, so the dialog shows the new fix or keeps the default
                // title.
                location.textViewShowMsg.text = siteLatLong ?: getString(R.string.title_beneficiary_location)
            }
        }
        location.dialogLangBtnGetDirection.setOnClickListener {
            // Directions are offered only once a location exists, as a geo Uri of the form
            // "geo:lat,long?q=lat,long".
            siteLatLong?.let {
                startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, Uri.parse("geo:$it?q=$it")), null))
            }
        }
        dialog.show()
    }

    /** The site location: the last fix the device's enabled location providers know, as "lat,long". */
    @SuppressLint("MissingPermission")
    private fun readLocation() {
        val manager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Asks for no new fix. It takes the newest last-known fix among the enabled providers; for
        // example, a gps fix with time 100 loses to a network fix with time 200.
        val fix = manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        // With no fix, the toast is shown and any earlier siteLatLong is kept.
        if (fix == null) {
            LTU.TOAST_L(context, getString(R.string.err_survey_location))
        } else {
            siteLatLong = "${fix.latitude},${fix.longitude}"
            root.findViewById<TextView>(R.id.textViewLocation).text = siteLatLong
        }
    }

    /** The answers as the upload reads them: key -> "value__position"; null while one is unanswered. */
    private fun answers(): String? {
        val json = JSONObject()
        for ((key, id, values) in QUESTIONS) {
            val position = root.findViewById<Spinner>(id).selectedItemPosition
            // Position 0 is the "Select" prompt, so any unanswered spinner makes the whole result
            // null.
            if (position < 1) return null
            // The value is taken from the row's position minus one. For example, "No" at position
            // 2 gives "No__2", and "7.5 HP" at position 3 gives "7.5 HP__3".
            json.put(key, values[position - 1] + "__" + position)
        }
        return json.toString()
    }

    private fun submit() {
        val survey = answers()
        // -1 when all three slots are filled.
        val missingPhoto = photos.indexOfFirst { it == null }
        when {
            survey == null -> LTU.TOAST_L(context, getString(R.string.err_survey_answer))
            // The first empty slot is named from 1; for example, a missing second photo reports 2.
            missingPhoto >= 0 -> LTU.TOAST_L(context, getString(R.string.err_survey_photo, missingPhoto + 1))
            benefSign == null -> LTU.TOAST_L(context, getString(R.string.err_survey_sign))
            else -> showTerms(survey)
        }
    }

    private fun showTerms(survey: String) {
        val terms = DialogSelfValidTermsBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(requireContext()).setView(terms.root).create()
        terms.dialogValidateNo.setOnClickListener { dialog.dismiss() }
        terms.dialogValidateYes.setOnClickListener {
            // checkbox2, checkbox3 and checkbox4 must all be checked; none of the others is looked
            // at.
            if (terms.checkbox2.isChecked && terms.checkbox3.isChecked && terms.checkbox4.isChecked) {
                dialog.dismiss()
                // The row is saved before the upload question, so it already exists on the phone
                // whatever the user answers.
                save(survey)
                askUpload()
            } else {
                LTU.TOAST_L(context, getString(R.string.err_survey_terms))
            }
        }
        dialog.show()
    }

    private fun save(survey: String) {
        val context = requireContext()
        val row = SubmittedSurveyData()
        // Every self survey is saved with scheme id "9".
        row.schemeId = "9"
        row.surveyData = survey
        row.photo1 = photos[0]
        row.photo2 = photos[1]
        row.photo3 = photos[2]
        row.benefSign = benefSign
        row.benefName = ACU.MySP.getSPString(context, ACU.USER_NAME, "")
        row.siteLatLong = siteLatLong
        // Network state at save time, as "Y" or "N".
        row.isNetworkAvail = if (Utils.isInternetAvailable(context)) "Y" else "N"
        // The SIM operator's name, as the TelephonyManager reports it.
        row.networkSims = (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).simOperatorName
        // The local device time in the format yyyy-MM-dd HH:mm:ss.
        row.surveyTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
        // "0" marks the row as not uploaded yet.
        row.upload = "0"
        row.save()
    }

    /** Upload now through the dashboard (its reply comes back through ISurveyReportView), or later. */
    private fun askUpload() {
        val upload = DialogSelfSurveyUploadBinding.inflate(layoutInflater)
        // The dialog cannot be cancelled, so one of its two buttons must be pressed.
        val dialog = AlertDialog.Builder(requireContext()).setView(upload.root).setCancelable(false).create()
        upload.dialogValidateYes.setOnClickListener {
            dialog.dismiss()
            if (Utils.isInternetAvailable(requireContext())) {
                // This progress is stopped in onSubmitWorkSuccess.
                Utils.showProgress(activity)
                (activity as MainDashboard).uploadDataToserver()
            } else {
                // Offline, the survey stays on the phone just as if the user had chosen to upload
                // later.
                close(false)
            }
        }
        upload.dialogValidateNo.setOnClickListener {
            dialog.dismiss()
            close(false)
        }
        dialog.show()
    }

    /** Leaves the screen; a survey not uploaded waits on the phone, and the dashboard offers its upload. */
    private fun close(uploaded: Boolean) {
        // A survey not uploaded is announced, and the dashboard's scheme list is rebuilt so it
        // shows the waiting survey.
        if (!uploaded) {
            LTU.TOAST_L(context, getString(R.string.msg_survey_saved))
            (activity as? MainDashboard)?.setSchemeAdapter()
        }
        // The fragment is popped in every case, uploaded or not.
        parentFragmentManager.popBackStack()
    }

    override fun onSubmitWorkSuccess(pid: Int, mSubmitWorkModel: SubmitWorkModel) {
        Utils.stopProgress(activity)
        // Only status "success" counts as uploaded. Any other status closes as not uploaded,
        // without showing the server's message.
        if ("success" == mSubmitWorkModel.result?.status) {
            LTU.TOAST_L(context, mSubmitWorkModel.result?.msg)
            close(true)
        } else {
            close(false)
        }
    }

    override fun onSubmitWorkError(pid: Int, mErrorModel: ErrorModel) {
        // A failed upload leaves the saved row on the phone, and the screen closes as not
        // uploaded.
        close(false)
    }

    companion object {
        /**
         * The same list object is also used as a marker: questions built on it get localized
         * labels.
         */
        private val YES_NO = listOf("Yes", "No")

        /** Survey key, its spinner, and the values sent (the spinner's first row is "Select"). */
        private val QUESTIONS = listOf(
            Triple("water_source", R.id.spinnerWaterSource, YES_NO),
            Triple("shade_free", R.id.spinnerShadeFree, YES_NO),
            Triple("electric_pump", R.id.spinnerElectricPump, YES_NO),
            Triple("pump_capacity", R.id.spinnerPumpCapacity, listOf("3 HP", "5 HP", "7.5 HP"))
        )
        /**
         * Both lists line up with the photos array by slot index.
         */
        private val PHOTO_BUTTONS = listOf(R.id.textViewPhoto1, R.id.textViewPhoto2, R.id.textViewPhoto3)
        private val PHOTO_IMAGES = listOf(R.id.imageViewPhoto1, R.id.imageViewPhoto2, R.id.imageViewPhoto3)
    }
}
