/*
 * WorkDatum is one per-scheme work entry nested inside a Taluka, and as a Sugar ORM record it maps
 * to the work_data_allocated table.
 */
package com.eltevel.kusum_benef.model.dist_village_list

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.orm.SugarRecord
import com.orm.dsl.Table

@Table(name = "work_data_allocated")
class WorkDatum : SugarRecord() {
    @Expose
    @SerializedName("scheme_id")
    var schemeId: String? = null

    @Expose
    @SerializedName("scheme_name")
    var schemeName: String? = null

    @Expose
    @SerializedName("tahasil_id")
    var tahasilId: String? = null

    /**
     * Both counts arrive as strings, so callers must convert them before comparing allocated with
     * completed work.
     */
    @Expose
    @SerializedName("work_allocate_count")
    var workAllocateCount: String? = null

    @Expose
    @SerializedName("work_completed_count")
    var workCompletedCount: String? = null
}
