package com.eltevel.kusum_benef.utils

import android.widget.EditText

/**
 * Validation utilities for input fields. Each returns true when the field fails its check.
 */
object VU {

    fun isEmpty(editText: EditText): Boolean {
        return editText.text.toString().trim().isEmpty()
    }

    /**
     * True when the field is not a 10-digit mobile number starting with 6 to 9.
     */
    fun isContactNo(editText: EditText): Boolean {
        return !editText.text.toString().trim().matches(Regex("[6-9][0-9]{9}"))
    }
}
