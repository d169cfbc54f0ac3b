/*
 * Wrapper for error responses, exposing only the result object decoded by Gson.
 */
package com.eltevel.kusum_benef.model.error

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ErrorModel {
    @Expose
    @SerializedName("result")
    var result: Result? = null
}
