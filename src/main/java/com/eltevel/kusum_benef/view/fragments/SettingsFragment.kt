package com.eltevel.kusum_benef.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import com.eltevel.kusum_benef.R
import com.eltevel.kusum_benef.utils.ACU
import com.eltevel.kusum_benef.view.activity.MainDashboard
import com.eltevel.kusum_benef.view.activity.MainDashboardCards

/**
 * Settings from the drawer of either dashboard. The one setting is the language (SELECTED_LOCEL,
 * "en" or "mr"), applied through the host dashboard's setLocale and shown by rebuilding the host.
 */
class SettingsFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_settings, container, false)
        view.findViewById<View>(R.id.fragment_settings_img_toolbar_back).setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }
        val english = view.findViewById<RadioButton>(R.id.fragment_settings_rb_english)
        val marathi = view.findViewById<RadioButton>(R.id.fragment_settings_rb_marathi)
        if (ACU.MySP.getSPString(context, ACU.SELECTED_LOCEL, "en") == "mr") {
            marathi.isChecked = true
        } else {
            english.isChecked = true
        }
        // Click listeners, not a checked-change listener: the buttons' state restored after the
        // rebuild must not apply the language again.
        english.setOnClickListener { changeLanguage("en") }
        marathi.setOnClickListener { changeLanguage("mr") }
        return view
    }

    private fun changeLanguage(lang: String) {
        ACU.MySP.setSPString(context, ACU.SELECTED_LOCEL, lang)
        when (val host = activity) {
            is MainDashboard -> host.setLocale(lang)
            is MainDashboardCards -> host.setLocale(lang)
        }
        activity?.recreate()
    }

    companion object {
        fun newInstance() = SettingsFragment()
    }
}
