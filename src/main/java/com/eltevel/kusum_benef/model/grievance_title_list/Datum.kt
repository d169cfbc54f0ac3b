/*
 * One grievance title choice, pairing an id string with its title text.
 */
package com.eltevel.kusum_benef.model.grievance_title_list

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Datum {
    @Expose
    @SerializedName("id")
    var id: String? = null

    @Expose
    @SerializedName("gravience")
    var gravience: String? = null

    /**
     * A null gravience renders as the text null, not a crash.
     */
    override fun toString(): String {
        return java.lang.String.valueOf(gravience)
    }

}
