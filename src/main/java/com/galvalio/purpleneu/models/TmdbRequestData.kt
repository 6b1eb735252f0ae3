/*
 * Carries one request record with every field nullable; id and episode_id are Int, while tmdb_id,
 * user_id and reseller_id are strings.
 */
package com.galvalio.purpleneu.models

data class TmdbRequestData(
    val episode_id: Int?,
    val id: Int?,
    val note: String?,
    val release_year: String?,
    val report_option_type: Int?,
    val reseller_id: String?,
    val status: String?,
    val title: String?,
    val tmdb_id: String?,
    val user_id: String?,
    val user_name: String?,
    val poster_path: String?,
    val overview: String?
)
