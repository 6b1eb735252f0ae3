package com.dorvobex.purplesdk.sdkmodels.tmdb_models

/**
 * The TMDB details of a movie (title, release_date, runtime) or series (name, first_air_date,
 * number_of_seasons) as the fetch request delivers them, read from TMDB's answer by its field
 * names; a search result has the same fields. Image paths go after TMDB's image host.
 */
data class TmdbModel(
    var id: Long = 0,
    var title: String? = null,
    var name: String? = null,
    var overview: String? = null,
    var release_date: String? = null,
    var first_air_date: String? = null,
    var runtime: Int? = null,
    var number_of_seasons: Int? = null,
    var poster_path: String? = null,
    var backdrop_path: String? = null,
    var vote_average: Double? = null
)
