package com.eltevel.kusum_benef.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ModelPayment {
    @Expose
    @SerializedName("result")
    var result: Result? = null

    /**
     * data is the gateway's order id, or empty or "is_cancelled" for a cancelled beneficiary.
     */
    class Result {
        @Expose
        @SerializedName("status")
        var status: String? = null

        @Expose
        @SerializedName("msg")
        var msg: String? = null

        @Expose
        @SerializedName("data")
        var data: String = ""
    }
}
