/*
 * Holds one movie as Gson maps it, with each field bound to the JSON key of the same name.
 */
package com.ixtavia.favoritemovies.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Movie(
    @SerializedName("title")
    @Expose
    var title: String? = null,
    @SerializedName("overview")
    @Expose
    var overview: String? = null,
    @SerializedName("posterUri")
    @Expose
    var posterUri: String? = null,

    @SerializedName("rating")
    @Expose
    var rating: Int? = null
)
{
    /**
     * No-argument constructor that leaves every field null.
     */
    constructor(): this(null, null, null, null)

}
