/*
 * Outer wrapper for the grampanchayat response; result is null when absent.
 */
package com.eltevel.kusum_benef.model.grampanchayat

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GrampanchayatModel {
    @Expose
    @SerializedName("result")
    var result: Result? = null
}
