/*
 * Tap handler for an episode row: an episode with a download is played from it, otherwise the
 * episode is opened if present, and the row position is never used.
 */
package com.galvalio.purpleneu.details

import com.galvalio.purpleneu.models.EpisodeWithDownload

class EpisodeClickListener(private val activity: MovieSeriesDetailActivity) : (Int, EpisodeWithDownload) -> Unit {
    override fun invoke(position: Int, episodeWithDownload: EpisodeWithDownload) {
        if (episodeWithDownload.download != null) {
            activity.playDownload(episodeWithDownload.download)
        } else {
            episodeWithDownload.episode?.let { activity.openEpisode(it) }
        }
    }
}
