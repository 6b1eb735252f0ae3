package com.dorvobex.purplesdk.sdkmodels.search_tmdb

/**
 * A TMDB search result as the fetch request delivers it; no field is read yet.
 */
class SearchTmdbModel
