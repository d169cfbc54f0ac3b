/*
 * Gson model of the reply to a profile picture update, whose data carries the new profile_pic
 * value.
 */
package com.eltevel.kusum_benef.model.update_profile_pic

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProfilePicModel {
    @Expose
    @SerializedName("result")
    var result: Result? = null

    class Result {
        @Expose
        @SerializedName("status")
        var status: String? = null

        @Expose
        @SerializedName("msg")
        var msg: String? = null

        /**
         * data and profile_pic are both nullable, so a reply without them yields null rather than
         * an empty string.
         */
        @Expose
        @SerializedName("data")
        var data: Data? = null
    }

    class Data {
        @Expose
        @SerializedName("profile_pic")
        var profile_pic: String? = null
    }
}
