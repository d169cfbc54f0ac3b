/*
 * Decodes the version-check response: Result carries status, message and a Data block whose fields
 * are all nullable strings holding the Android version, a user count and several flags. The flags
 * stay strings, so callers compare text values rather than booleans.
 */
package com.eltevel.kusum_benef.model.force_update

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ForceUpdateModel {
    @Expose
    @SerializedName("result")
    var result: Result? = null

    /**
     * Referred to as ForceUpdateModel.Result, separate from any package-level Result class.
     */
    class Result {
        @Expose
        @SerializedName("status")
        var status: String? = null

        @Expose
        @SerializedName("data")
        var data: Data? = null

        @Expose
        @SerializedName("msg")
        var msg: String? = null
    }

    class Data {
        @Expose
        @SerializedName("android_ver")
        var android_ver: String? = null

        @Expose
        @SerializedName("userCnt")
        var userCnt: String? = null

        @Expose
        @SerializedName("other_logged_in")
        var other_logged_in: String? = null

        @Expose
        @SerializedName("is_cancelled")
        var is_cancelled: String? = null

        @Expose
        @SerializedName("is_force")
        var is_force: String? = null

        @Expose
        @SerializedName("is_clear_cache")
        var is_clear_cache: String? = null

        @Expose
        @SerializedName("is_close")
        var is_close: String? = null
    }
}
