/*
 * Builds season and episode lists from downloads alone: it groups downloads by the season number
 * in their extras, turns each group into a Season model and a run of episode rows, then passes
 * both lists to the activity on the main thread.
 */
package com.galvalio.purpleneu.details

import com.galvalio.purpleneu.models.EpisodeWithDownload
import com.dorvobex.purplesdk.sdkmodels.Seasons
import com.tonyodev.fetch2.Download
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SeasonGroupingTask(
    private val downloadList: List<Download>,
    private val activity: MovieSeriesDetailActivity,
) {
    suspend fun run() {
        val episodes = ArrayList<EpisodeWithDownload>()
        val seasonsList = ArrayList<Seasons>()
        val seasonGroups = downloadList.groupBy { download ->
            val meta = download.getExtras()
            // A download without a SEASON_NO extra lands in group -1, which sorts first and is
            // shown as "Season -1".
            meta.getInt("SEASON_NO", -1)
        }
        // Seasons are listed in ascending order of their number
        seasonGroups.toSortedMap().forEach { season ->
            val seasonNumber = season.key.toString()
            val seasonName = String.format("Season %d", season.key)
            val seasonModel = Seasons(
                null,
                0,
                null,
                seasonName,
                null,
                seasonNumber,
                null,
                null
            )
            seasonsList.add(seasonModel)
            // Rows keep their order from downloadList within a season, and seasons follow
            // ascending keys, so keys 2 then 1 give Season 1 rows first.
            season.value.forEach { download ->
                episodes.add(EpisodeWithDownload(season.key.toString(), null, download))
            }
        }
        // Only the UI call runs on the main thread; the grouping runs on the caller's dispatcher.
        withContext(Dispatchers.Main) {
            activity.showSeasonsAndEpisodes(seasonsList, episodes)
        }

    }
}
