/*
 * Gson model of a vendor list reply: a status, a message and a list of vendors, each with an id
 * and a name.
 */
package com.eltevel.kusum_benef.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ModelClassVendor {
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

        // Starts as an empty list, so a reply without data yields no vendors rather than null.
        @Expose
        @SerializedName("data")
        var data: ArrayList<Data> = ArrayList()
    }

    class Data {
        @Expose
        @SerializedName("vendor_id")
        var vendor_id: String? = null

        @Expose
        @SerializedName("name")
        var name: String? = null
    }
}
