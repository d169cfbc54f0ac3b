/*
 * Village is a Gson model and also a Sugar ORM record for the village table, linked upward through
 * districtId and talukaId.
 */
package com.eltevel.kusum_benef.model.dist_village_list

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.orm.SugarRecord
import com.orm.dsl.Table

@Table(name = "village")
class Village : SugarRecord() {

    @Expose
    @SerializedName("district_id")
    var districtId: String? = null

    @Expose
    @SerializedName("taluka_id")
    var talukaId: String? = null

    @Expose
    @SerializedName("village_id")
    var villageId: String? = null

    @Expose
    @SerializedName("village_name")
    var villageName: String? = null

    /**
     * A null villageName prints as the text null rather than failing, since String.valueOf takes
     * it as an Object.
     */
    override fun toString(): String {
        return java.lang.String.valueOf(villageName)
    }
}
