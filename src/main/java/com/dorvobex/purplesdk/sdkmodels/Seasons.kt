/*
 * Describes one season with nullable text fields and an episode count that defaults to zero;
 * extends BaseModel.
 */
package com.dorvobex.purplesdk.sdkmodels

 data class Seasons(
    var air_date: String? = null,
    var episode_count: Int=0,
    var id: String? = null,
    var name: String? = null,
    var overview: String? = null,
    var season_number: String? = null,
     var cover: String? = null,
     var cover_big: String? = null
):BaseModel()
