/*
 * Outer wrapper for the grievance title list response, with a null result when absent.
 */
package com.eltevel.kusum_benef.model.grievance_title_list

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GrievanceTitleListModel {
    @Expose
    @SerializedName("result")
    var result: Result? = null
}
