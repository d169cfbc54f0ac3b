/*
 * Status and message of an error reply. Both stay null when the body lacks them.
 */
package com.eltevel.kusum_benef.model.error

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Result {
    @Expose
    @SerializedName("status")
    var status: String? = null

    @Expose
    @SerializedName("msg")
    var msg: String? = null
}
