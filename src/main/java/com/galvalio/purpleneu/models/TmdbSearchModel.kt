/*
 * Pairs an optional list of TmdbData results with an optional status string.
 */
package com.galvalio.purpleneu.models

data class TmdbSearchModel(
    val data: List<TmdbData>?,
    val status: String?
)
