/*
 * Gson model of a reply that says whether making a payment and choosing a vendor are stopped, with
 * the message to show for each.
 */
package com.eltevel.kusum_benef.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ModelButtonStopAction {
    /**
     * result stays null when the reply has no result object, so readers must check it first.
     */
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

        @Expose
        @SerializedName("data")
        var data: Data? = null
    }

    /**
     * The messages are shown as they are when an action is stopped (its flag is not "0").
     */
    class Data {
        @Expose
        @SerializedName("is_make_payment_stop")
        var is_make_payment_stop: String? = null

        /**
         * Starts as an empty string, so a missing message reads as empty. Gson still sets null if
         * the JSON sends null explicitly.
         */
        @Expose
        @SerializedName("msg_make_payment_stop")
        var msg_make_payment_stop: String = ""

        @Expose
        @SerializedName("is_vendor_stop")
        var is_vendor_stop: String? = null

        @Expose
        @SerializedName("msg_vendor_stop")
        var msg_vendor_stop: String = ""
    }
}
