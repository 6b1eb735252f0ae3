/*
 * Pairs a status string with nullable season data; either may be null.
 */
package com.galvalio.purpleneu.models

data class TmdbSeasonModel(
    val data: SeasonData?,
    val status: String?
)
