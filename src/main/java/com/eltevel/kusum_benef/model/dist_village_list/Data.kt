/*
 * Gathers the district, taluka and village lists decoded together from one response; each list
 * stays null when its key is missing.
 */
package com.eltevel.kusum_benef.model.dist_village_list

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Data {
    @Expose
    @SerializedName("district")
    var district: MutableList<District>? = null

    @Expose
    @SerializedName("taluka")
    var taluka: List<Taluka>? = null

    @Expose
    @SerializedName("village")
    var village: List<Village>? = null
}
