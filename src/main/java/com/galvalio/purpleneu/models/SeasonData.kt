/*
 * Holds a series record with its genres and seasons; every field is nullable, so missing values
 * stay null.
 */
package com.galvalio.purpleneu.models

data class SeasonData(
    val backdrop_path: String?,
    val first_air_date: String?,
    val genres: List<Genre>?,
    val id: Int?,
    val name: String?,
    val note: String?,
    val overview: String?,
    val poster_path: String?,
    val seasons: List<TmdbSeason>?,
    val status: String?,
)
