/*
 * Wraps an optional list of TmdbRequestData records alongside optional message and status strings.
 */
package com.galvalio.purpleneu.models

data class TmdbRequestModel(
    val data: List<TmdbRequestData>?,
    val message: String?,
    val status: String?
)
