/*
 * Long-press handler for an episode row: with no download it builds the episode's stream URL and
 * opens it for that row, otherwise it shows a popup anchored to the pressed view with the download
 * and episode.
 */
package com.galvalio.purpleneu.details

import android.view.View
import com.galvalio.purpleneu.models.EpisodeWithDownload
import com.dorvobex.purplesdk.sdkcore.PurpleSDK

class EpisodeLongClickListener(private val activity: MovieSeriesDetailActivity) : (View, Int, EpisodeWithDownload) -> Unit {
    override fun invoke(view: View, position: Int, episodeWithDownload: EpisodeWithDownload) {
        if (episodeWithDownload.download == null) {
            val url = PurpleSDK.getSeriesEpisodeUrl(
                episodeWithDownload.episode?.id,
                episodeWithDownload.episode?.container_extension
            )
            // If the SDK returns no URL, the long press does nothing.
            url?.let {
                activity.openStreamUrl(
                    it,
                    episodeWithDownload.episode,
                    position
                )
            }
        } else {
            activity.showLongPressPopup(
                view,
                episodeWithDownload.download,
                episodeWithDownload.episode
            )
        }
    }
}
