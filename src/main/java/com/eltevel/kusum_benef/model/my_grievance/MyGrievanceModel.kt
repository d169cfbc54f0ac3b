/*
 * Top-level grievance list reply. result is null when the JSON has none.
 */
package com.eltevel.kusum_benef.model.my_grievance

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MyGrievanceModel {
    @Expose
    @SerializedName("result")
    var result: Result? = null
}
