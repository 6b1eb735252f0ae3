package com.dorvobex.purplesdk.sdkmodels.search_tmdb

import com.dorvobex.purplesdk.sdkmodels.tmdb_models.TmdbModel

/** A TMDB search result as the fetch request delivers it: the matching titles, best first. */
data class SearchTmdbModel(
    var page: Int = 0,
    var results: ArrayList<TmdbModel> = ArrayList(),
    var total_results: Int = 0
)
