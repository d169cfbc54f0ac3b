/*
 * Wraps the JSON "movies" array as a list of Movie objects, which stays null when the key is
 * missing.
 */
package com.ixtavia.favoritemovies.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MoviesListModel(
    @SerializedName("movies")
    @Expose
    var movies: List<Movie>? = null
)
{
    constructor(): this(null)
}
