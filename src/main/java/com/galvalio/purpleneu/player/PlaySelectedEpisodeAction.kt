package com.galvalio.purpleneu.player

class PlaySelectedEpisodeAction(private val activity: PlayerActivity) : () -> Unit {
    override fun invoke() {
        val episodeList = PlayerActivity.getEpisodeList(activity)
        val selected = activity.currentEpisodeIndex
        // currentEpisodeIndex must be a valid index into this list, or the lookup throws.
        activity.showEpisode(episodeList[selected])
    }
}
