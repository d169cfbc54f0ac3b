/*
 * Gson model of a payment history reply: a status, a message and a list of payment rows.
 */
package com.eltevel.kusum_benef.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PaymentHistory {
    @Expose
    @SerializedName("result")
    var result: Result = Result()

    class Result {
        @Expose
        @SerializedName("status")
        var status: String? = null

        @Expose
        @SerializedName("msg")
        var msg: String? = null

        @Expose
        @SerializedName("data")
        var data: List<Data> = ArrayList()
    }

    /**
     * payment_status is "P" (pending), "F" (failed) or "S" (success).
     */
    class Data {
        @Expose
        @SerializedName("transaction_order_id")
        var transaction_order_id: String? = null

        @Expose
        @SerializedName("payment_status")
        var payment_status: String? = null

        /**
         * payment_date is the only row field that starts as an empty string rather than null.
         */
        @Expose
        @SerializedName("payment_date")
        var payment_date: String = ""

        @Expose
        @SerializedName("updated_date")
        var updated_date: String? = null

        @Expose
        @SerializedName("benf_id")
        var benf_id: String? = null
    }
}
