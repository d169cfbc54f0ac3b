/*
 * Holds the preference key names for the logged-in user's session and a small store that reads and
 * writes them in one private preference file. Callers pass these constants as keys to MySP. Values
 * are kept as strings, except those written through setSPBoolean.
 */
package com.eltevel.kusum_benef.utils

import android.content.Context

/**
 * App constants and utilities: the session's preference keys and their store.
 */
object ACU {
    const val TAG = "KusumBenef"

    const val USER_TOKEN = "USER_TOKEN"
    const val APP_STATUS = "APP_STATUS"
    const val DGM_APPROVAL_STATUS = "DGM_APPROVAL_STATUS"
    const val APP_IRR_SOURCE = "APP_IRR_SOURCE"
    const val USER_NAME = "USER_NAME"
    const val USER_MASTER_BENF_ID = "USER_MASTER_BENF_ID"
    const val USER_ID = "USER_ID"
    const val DEVICE_USER_TOKEN = "DEVICE_USER_TOKEN"
    const val USER_PROFILE = "USER_PROFILE"
    const val USER_DEVICE_ID = "USER_DEVICE_ID"
    const val ADDRESS = "ADDRESS"
    const val MOBILE_NO = "MOBILE_NO"
    const val APPLICATION_NUMBER = "APPLICATION_NUMBER"
    const val USER_PRICE = "USER_PRICE"
    const val USER_GST = "USER_GST"
    const val USER_PAID_AMT = "USER_PAID_AMT"
    const val USER_BENF_CODE = "USER_BENF_CODE"
    const val PROFILE_STATUS = "PROFILE_STATUS"
    const val USER_CAST = "USER_CAST"
    const val USER_PUMP_REQUIRED = "USER_PUMP_REQUIRED"
    const val VENDOR_ID = "VENDOR_ID"
    const val USER_REG_DATE = "USER_REG_DATE"
    const val USER_PAYMENT_STATUS = "USER_PAYMENT_STATUS"
    const val VENDOR_NAME = "VENDOR_NAME"
    const val AADHAR_NO = "AADHAR_NO"
    const val IMPLEMENTED_STAGE = "IMPLEMENTED_STAGE"
    const val IS_DUPLICATE_CONTACT = "IS_DUPLICATE_CONTACT"
    const val CART_PRICE = "CART_PRICE"
    const val SELECTED_LOCEL = "SELECTED_LOCEL"
    /**
     * LoginPresenterImpl reads this key for the push token it sends as gcmtoken, and falls back to
     * "NA" when it is missing.
     */
    const val FCM_REG_ID = "FCM_REG_ID"
    const val IS_CANCELLED = "IS_CANCELLED"
    const val LOGIN_FLAG = "LOGIN_FLAG"
    const val CROP_IMAGE_PATH = "CROP_IMAGE_PATH"
    const val USER_EMAIL = "USER_EMAIL"

    /**
     * The session store: every value lives in the preference file "secret_shared_prefs_file",
     * which each logout wipes. A null context reads as the default and writes nothing.
     */
    object MySP {
        /**
         * All keys share this one file. getSharedPreferences returns the same instance for the
         * same name within a process, so every caller sees the same values.
         */
        private const val PREFS_FILE = "secret_shared_prefs_file"

        private fun prefs(context: Context?) =
            context?.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)

        /**
         * A null context, a missing key or a stored null all give defaultValue. A key holding a
         * non-string value makes getString throw ClassCastException, so a key written with
         * setSPBoolean must not be read here.
         */
        fun getSPString(context: Context?, key: String, defaultValue: String): String {
            return prefs(context)?.getString(key, defaultValue) ?: defaultValue
        }

        /**
         * apply writes to disk in the background, but a read right after already sees the new
         * value in memory. A null value removes the key.
         */
        fun setSPString(context: Context?, key: String, value: String?) {
            prefs(context)?.edit()?.putString(key, value)?.apply()
        }

        fun setSPBoolean(context: Context?, key: String, value: Boolean) {
            prefs(context)?.edit()?.putBoolean(key, value)?.apply()
        }
    }
}
