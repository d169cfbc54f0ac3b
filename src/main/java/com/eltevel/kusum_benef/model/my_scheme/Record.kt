/*
 * One scheme read from JSON, listed in a spinner by its name.
 */
package com.eltevel.kusum_benef.model.my_scheme

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Record {
    @Expose
    @SerializedName("id")
    var id: String? = null

    @Expose
    @SerializedName("schemeName")
    var schemeName: String? = null

    /**
     * The spinner shows schemeName.
     */
    override fun toString(): String {
        // String.valueOf turns a null schemeName into the text "null" rather than throwing.
        return java.lang.String.valueOf(schemeName)
    }
}
