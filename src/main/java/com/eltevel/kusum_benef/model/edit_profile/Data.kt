/*
 * Edit-profile payload carrying one profile string, null when the key is absent.
 */
package com.eltevel.kusum_benef.model.edit_profile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Data {
    @Expose
    @SerializedName("profile")
    var profile: String? = null
}
