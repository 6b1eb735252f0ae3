package com.galvalio.purpleneu.player

import com.dorvobex.purplesdk.sdkmodels.Episodes
import com.dorvobex.purplesdk.sdkmodels.Seasons
import kotlin.jvm.internal.Ref

/**
 * Reacts to a season pick by filtering the series' episodes down to that season and handing them
 * to PlayerActivity. The IntRef holds the last picked position and outlives each call.
 */
class SeasonSelectionListener(
    private val seasonSelected: Ref.IntRef,
    private val activity: PlayerActivity
) : (Int, Seasons) -> Unit {

    override fun invoke(position: Int, season: Seasons) {
        onSeasonSelected(position, season)
    }

    private fun onSeasonSelected(position: Int, season: Seasons) {
        // Picking the same position again returns early, so the episode list is not rebuilt.
        if (seasonSelected.element == position) {
            return
        }
        seasonSelected.element = position
        val mediaInfoList = activity.playerViewModel.mediaInfo
        val seriesModel = mediaInfoList?.seriesInfoModel
        val episodeList = seriesModel?.episodesList
        // Without media info, series model or episodes, the stored position still changes but
        // nothing is shown.
        if (episodeList != null) {
            val filterdList = arrayListOf<Episodes>()
            episodeList.forEach { episode ->
                if (season.season_number?.equals(episode.season) == true) {
                    filterdList.add(episode)
                }
            }
            activity.populateEpisodes(filterdList)
        }
    }
}
