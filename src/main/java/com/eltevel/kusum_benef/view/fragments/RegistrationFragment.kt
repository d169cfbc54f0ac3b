/*
 * The FIELDS table drives both the form and the request. onCreateView inflates one row per entry,
 * in table order, and keeps each row under its request key; register then builds the POST body
 * straight from those rows. Nothing is checked before sending, so an empty field goes as an empty
 * string. The reply is read as a LoginModel and shown in a dialog. Only a "success" status makes
 * its OK button pop back; a refusal leaves the form filled for another try.
 */
package com.eltevel.kusum_benef.view.fragments

import android.app.AlertDialog
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.eltevel.kusum_benef.R
import com.eltevel.kusum_benef.async.AsyncInteractor
import com.eltevel.kusum_benef.async.OnRequestListener
import com.eltevel.kusum_benef.databinding.ListItemRegisterBinding
import com.eltevel.kusum_benef.model.error.ErrorModel
import com.eltevel.kusum_benef.model.login.LoginModel
import com.eltevel.kusum_benef.utils.AppConstants
import com.eltevel.kusum_benef.utils.LTU
import com.eltevel.kusum_benef.utils.NetworkStatus
import com.eltevel.kusum_benef.utils.Utils
import com.google.gson.Gson

/**
 * Registers a new beneficiary for the scheme (save_benef_data): one list_item_register row per
 * detail, sent as they are; the server's answer (with the new application number) is shown, and
 * an accepted registration returns to the login form.
 */
class RegistrationFragment : Fragment(), OnRequestListener {

    /**
     * Insertion order is kept, so both the rows and the request body follow FIELDS. A repeated key
     * would replace the earlier binding here while both rows stay on screen.
     */
    private val rows = LinkedHashMap<String, ListItemRegisterBinding>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_registration, container, false)
        val fields = view.findViewById<LinearLayout>(R.id.fragment_registration_ll_fields)
        for ((key, label, inputType) in FIELDS) {
            // attachToParent is true, so each row is added to the container straight away, below
            // the previous one.
            val row = ListItemRegisterBinding.inflate(inflater, fields, true)
            row.listItemRegisterTxtTitle.setText(label)
            // Only chooses the keyboard; it does not validate what is typed.
            row.listItemRegisterEdtTitle.inputType = inputType
            rows[key] = row
        }
        view.findViewById<View>(R.id.fragment_registration_img_toolbar_back).setOnClickListener {
            // Back leaves without sending anything.
            parentFragmentManager.popBackStack()
        }
        view.findViewById<View>(R.id.fragment_registration_btn_submit).setOnClickListener { register() }
        return view
    }

    private fun register() {
        if (NetworkStatus.checkNetworkStatus(requireContext())) {
            // The progress shown here is stopped in both reply callbacks.
            Utils.showProgress(activity)
            // Each value is trimmed before sending; for example " Pune " is sent as "Pune".
            AsyncInteractor().validateCredentialsAsync(
                this, AppConstants.methodPost, AppConstants.TAG_ID_NEW_SCHEME_REGISTRATION,
                AppConstants.URL.NEW_SCHEME_REGISTRATION.url,
                rows.mapValues { it.value.listItemRegisterEdtTitle.text.toString().trim() }
            )
        } else {
            // Offline, no request is made and the form stays as it is.
            Utils.showToast(requireContext(), "Please connect to internet")
        }
    }

    override fun onRequestCompletion(pid: Int, responseJson: String) {
        Utils.stopProgress(activity)
        // result is null when the reply has no result object. The dialog then has no message and
        // OK does not pop back.
        val result = Gson().fromJson(responseJson, LoginModel::class.java).result
        // Going back only happens when OK is pressed on a success. A dialog dismissed any other
        // way keeps the form open.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.title_registration)
            .setMessage(result?.msg)
            .setPositiveButton(R.string.btn_ok) { _, _ ->
                if (result?.status == "success") parentFragmentManager.popBackStack()
            }
            .show()
    }

    override fun onRequestCompletionError(pid: Int, error: String) {
        Utils.stopProgress(activity)
        // The error body is parsed as an ErrorModel, and its message is toasted.
        LTU.TOAST_L(context, Gson().fromJson(error, ErrorModel::class.java).result?.msg)
    }

    /**
     * Each triple gives a request key, its label, and its keyboard type.
     */
    companion object {
        /** Request key, its label, and the keyboard it takes. */
        private val FIELDS = listOf(
            Triple("benf_name", R.string.label_reg_benf_name, InputType.TYPE_CLASS_TEXT),
            Triple("mobile", R.string.label_reg_mobile, InputType.TYPE_CLASS_PHONE),
            Triple("aadhar_card_no", R.string.label_reg_aadhar, InputType.TYPE_CLASS_NUMBER),
            Triple("village_name", R.string.label_reg_village, InputType.TYPE_CLASS_TEXT),
            Triple("taluka_name", R.string.label_reg_taluka, InputType.TYPE_CLASS_TEXT),
            Triple("dist_name", R.string.label_reg_district, InputType.TYPE_CLASS_TEXT),
            Triple("cast_category", R.string.label_reg_caste, InputType.TYPE_CLASS_TEXT),
            Triple("pump_required", R.string.label_reg_pump, InputType.TYPE_CLASS_TEXT)
        )

        /**
         * Takes no arguments; the form starts empty.
         */
        fun newInstance(): Fragment = RegistrationFragment()
    }
}
