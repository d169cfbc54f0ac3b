/*
 * Gson model of a payment check reply with only a status and a message, each null when absent.
 */
package com.eltevel.kusum_benef.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class checkPaymentModel {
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
    }
}
