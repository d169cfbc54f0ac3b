/*
 * Outer wrapper for the location list response; result stays null when the JSON has no result key.
 */
package com.eltevel.kusum_benef.model.dist_village_list

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DistrictVillageListModel {
    @Expose
    @SerializedName("result")
    var result: Result? = null
}
