/*
 * Result of a login reply with a status, a message and a data object, any of which may be null.
 */
package com.eltevel.kusum_benef.model.login

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Result {
    @Expose
    @SerializedName("status")
    var status: String? = null

    @Expose
    @SerializedName("msg")
    var msg: String? = null

    @Expose
    @SerializedName("data")
    var data: Data? = null
}
