/*
 * Holds one season's details under snake_case names; every field is nullable, so absent values
 * stay null.
 */
package com.galvalio.purpleneu.models

data class TmdbSeason(
    val air_date: String?,
    val episode_count: Int?,
    val id: Int?,
    val name: String?,
    val note: String?,
    val overview: String?,
    val poster_path: String?,
    val season_number: Int?,
    val status: String?,
    val vote_average: Double?
)
