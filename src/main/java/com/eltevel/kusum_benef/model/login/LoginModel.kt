/*
 * Top-level login response wrapper with one nullable result.
 */
package com.eltevel.kusum_benef.model.login

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LoginModel {
    @Expose
    @SerializedName("result")
    var result: Result? = null
}
