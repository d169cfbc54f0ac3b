/*
 * Error wrapper in the forgot-password package, holding a nullable result.
 */
package com.eltevel.kusum_benef.model.forgot_password.error

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LoginErrorModel {
    @Expose
    @SerializedName("result")
    var result: Result? = null
}
