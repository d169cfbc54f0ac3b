/*
 * One entry of the grievance list reply, with every field a nullable string read from its JSON
 * key.
 */
package com.eltevel.kusum_benef.model.my_grievance

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Datum {
    @Expose
    @SerializedName("id")
    var id: String? = null

    /**
     * Parsing depends only on the SerializedName keys, which must match the server's spelling. The
     * Kotlin property names can change without effect.
     */
    @Expose
    @SerializedName("gravience")
    var gravience: String? = null

    @Expose
    @SerializedName("grive_title")
    var grive_title: String? = null

    @Expose
    @SerializedName("comment")
    var comment: String? = null

    @Expose
    @SerializedName("status")
    var status: String? = null

    @Expose
    @SerializedName("date")
    var date: String? = null
}
