/*
 * Forgot-password response reusing the login Result type.
 */
package com.eltevel.kusum_benef.model.forgot_password

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ForgotPasswordModel {
    /**
     * The explicit true flags equal Expose's defaults.
     */
    @Expose (deserialize = true,serialize = true)
    @SerializedName("result")
    var result: com.eltevel.kusum_benef.model.login.Result? = null
}
