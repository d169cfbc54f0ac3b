/*
 * Wraps the result of the send-OTP and verify-update replies that the login presenter parses.
 */
package com.eltevel.kusum_benef.model.login

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NewMobLoginModel {
    @Expose
    @SerializedName("result")
    var result: Result? = null
}
