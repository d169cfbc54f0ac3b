/*
 * Gson model of the system data reply, in which each Datum row is a title, a value and a unit.
 */
package com.eltevel.kusum_benef.model.system_data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Reply of get_systems_data: one row per reading of the beneficiary's installed system.
 */
class SystemDataModel {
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
         * data is null when the reply omits it, so it must be checked before rows are listed.
         */
        @Expose
        @SerializedName("data")
        var data: List<Datum>? = null
    }

    /**
     * value and unit stay strings, so any number formatting or arithmetic is up to the reader.
     */
    class Datum {
        @Expose
        @SerializedName("title")
        var title: String? = null

        @Expose
        @SerializedName("value")
        var value: String? = null

        @Expose
        @SerializedName("unit")
        var unit: String? = null
    }
}
