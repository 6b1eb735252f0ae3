package com.galvalio.purpleneu.player

import com.galvalio.purpleneu.models.EpisodeWithDownload

/**
 * Turns an episode list click into playback: it passes the clicked item's inner episode to
 * PlayerActivity.playEpisode and ignores the position.
 */
class EpisodeClickListener(
    private val activity: PlayerActivity
) : (Int, EpisodeWithDownload) -> Unit {

    override fun invoke(position: Int, episode: EpisodeWithDownload) {
        onEpisodeSelected(position, episode)
    }

    private fun onEpisodeSelected(position: Int, episode: EpisodeWithDownload) {
        PlayerActivity.playEpisode(activity, episode.episode)
    }
}
