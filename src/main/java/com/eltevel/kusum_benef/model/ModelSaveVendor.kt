/*
 * Gson model of the reply to saving a vendor choice. It carries the application's status fields
 * and the cart price, all as strings.
 */
package com.eltevel.kusum_benef.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ModelSaveVendor {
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
         * data starts as an empty Data, so its fields can be read without a null check when the
         * reply omits it. In that case every field is null.
         */
        @Expose
        @SerializedName("data")
        var data: Data = Data()
    }

    class Data {
        @Expose
        @SerializedName("app_status")
        var app_status: String? = null

        @Expose
        @SerializedName("controller_id")
        var controller_id: String? = null

        @Expose
        @SerializedName("dgm_approval_status")
        var dgm_approval_status: String? = null

        @Expose
        @SerializedName("cart_price")
        var cart_price: String? = null
    }
}
