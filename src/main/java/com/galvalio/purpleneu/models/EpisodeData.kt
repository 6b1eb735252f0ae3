/*
 * Holds one record's nullable fields, including a list of TmdbEpisode entries, with no logic.
 */
package com.galvalio.purpleneu.models

data class EpisodeData(
    val _id: String?,
    val air_date: String?,
    val episodes: List<TmdbEpisode>?,
    val id: Int?,
    val name: String?,
    val overview: String?,
    val poster_path: String?,

)
