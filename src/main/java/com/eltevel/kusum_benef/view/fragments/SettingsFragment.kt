package com.eltevel.kusum_benef.view.fragments

import androidx.fragment.app.Fragment

// PLACEHOLDER: replaced by the real screen
class SettingsFragment : Fragment() {
    companion object {
        fun newInstance() = SettingsFragment()
    }
}
