/*
 * Taluka is a Gson model and also a Sugar ORM record for the taluka table, linked to its district
 * through districtId.
 */
package com.eltevel.kusum_benef.model.dist_village_list

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.orm.SugarRecord
import com.orm.dsl.Table

@Table(name = "taluka")
class Taluka : SugarRecord() {

    @Expose
    @SerializedName("district_id")
    var districtId: String? = null

    @Expose
    @SerializedName("taluka_id")
    var talukaId: String? = null

    @Expose
    @SerializedName("taluka_name")
    var talukaName: String? = null

    @Expose
    @SerializedName("work_data")
    var workData: List<WorkDatum>? = null

    /**
     * String.valueOf turns a null name into the text null, so list widgets never receive a null
     * label.
     */
    override fun toString(): String {
        return java.lang.String.valueOf(talukaName)
    }
}
