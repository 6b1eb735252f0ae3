/*
 * Holds nullable lists of string ids plus a nullable list of TopPicks.
 */
package com.galvalio.purpleneu.models

data class Home(
    val live_channel_id: List<String>?,
    val movies_id: List<String>?,
    val shows_id: List<String>?,
    val top_picks: List<TopPicks>?
)
