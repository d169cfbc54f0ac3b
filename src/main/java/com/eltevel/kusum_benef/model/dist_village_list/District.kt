/*
 * Gson model of one district, mapping district_id and district_name to nullable strings.
 */
package com.eltevel.kusum_benef.model.dist_village_list

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class District {
    @Expose
    @SerializedName("district_id")
    var districtId: String? = null

    @Expose
    @SerializedName("district_name")
    var districtName: String? = null
}
