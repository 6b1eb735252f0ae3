/*
 * Holds one episode's details with every field nullable; only status is var, so it can be
 * reassigned after construction.
 */
package com.galvalio.purpleneu.models

data class TmdbEpisode(
    val air_date: String?,
    val episode_number: Int?,
    val episode_type: String?,
    val id: Int?,
    val name: String?,
    val note: String?,
    val overview: String?,
    val season_number: Int?,
    var status: String?,
    val still_path: String?
)
