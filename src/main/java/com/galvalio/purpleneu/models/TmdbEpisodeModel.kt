/*
 * Wraps an optional EpisodeData payload together with an optional status string.
 */
package com.galvalio.purpleneu.models

data class TmdbEpisodeModel(
    val data: EpisodeData?,
    val status: String?
)
