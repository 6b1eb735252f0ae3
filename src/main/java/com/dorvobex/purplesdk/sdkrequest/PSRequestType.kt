package com.dorvobex.purplesdk.sdkrequest

/** What a PSFetchDataRequest is asked to do; set by the builder call that is made last. */
enum class PSRequestType {
    FETCH_DATA,
    GET_DESCRIPTION,
    GET_TMDB_INFO,
    SEARCH_TMDB
}
