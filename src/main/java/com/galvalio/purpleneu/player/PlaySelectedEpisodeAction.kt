package com.galvalio.purpleneu.player

/**
 * When invoked, reads the activity's current episode list and index and plays that entry.
 */
class PlaySelectedEpisodeAction(private val activity: PlayerActivity) : () -> Unit {
    override fun invoke() {
        val episodeList = activity.episodes
        val selected = activity.episodeIndex
        PlayerActivity.playEpisode(activity, episodeList[selected])
    }
}
