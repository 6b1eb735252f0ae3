package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdknums.PSSortOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Runs live channel queries for one connection and hands the results back on the main thread.
class LiveTvDaoBuilder(
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel
) {

    /**
     * Every query is launched on the IO dispatcher so database work stays off the caller's thread.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    @Deprecated(message = "Deprecated after v-1.1.99 : Use {@link #searchAndSortByFavorite}")
    fun getTotalFavouriteLiveTvCount(onDbOperation: (Long) -> Unit) {
        scope.launch {
            val count = psDatabase.liveChannelDao().getTotalFavouriteCount(connectionModel.uid)
            launchOnMain { onDbOperation(count) }
        }
    }

    @Deprecated(message = "Deprecated after v-1.1.99 : Use {@link #searchAndSortCount}")
    fun getTotalLiveTvCount(onDbOperation: (Long) -> Unit) {
        scope.launch {
            val count = psDatabase.liveChannelDao().getTotalLiveTvCount2(connectionModel.uid)
            launchOnMain { onDbOperation(count) }
        }
    }

    fun isEpgCategory(categoryId: String, isExcludeHidden: Boolean, onDbOperation: (List<LiveChannelModel>?) -> Unit) {
        scope.launch {
            val list = psDatabase.liveChannelDao().isLiveChannelEpgList(connectionModel.uid, categoryId, isExcludeHidden)
            launchOnMain { onDbOperation(list) }
        }
    }

    fun searchAndSort(searchQuery: String, sortOption: PSSortOption, isExcludeHidden: Boolean, isCatchup: Boolean, limit: Int, onDbOperation: (List<LiveChannelModel>?) -> Unit) {
        scope.launch {
            // The query is wrapped for a SQL LIKE substring match: "news" becomes "%news%", and an
            // empty query becomes "%%", which matches every non-null value. The sort is passed as
            // the enum constant's name, so renaming a PSSortOption constant changes what the query
            // receives.
            val list = psDatabase.liveChannelDao().getLiveChannelsLimited(uid = connectionModel.uid, searchQuery = "%$searchQuery%", excludeHidden = isExcludeHidden, sortedBy = sortOption.name, hasArchive = isCatchup, limit = limit)
            launchOnMain { onDbOperation(list) }
        }
    }

    fun searchAndSortByCategory(categoryId: String, searchQuery: String, sortOption: PSSortOption, isExcludeHidden: Boolean, isCatchup: Boolean, onDbOperation: (List<LiveChannelModel>?) -> Unit) {
        scope.launch {
            // Same "%query%" wrapping and enum-name sort as searchAndSort, narrowed to categoryId
            // and with no row limit.
            val list = psDatabase.liveChannelDao().getLiveChannelsByCategory(uid = connectionModel.uid, searchQuery = "%$searchQuery%", catId = categoryId, excludeHidden = isExcludeHidden, sortedBy = sortOption.name, hasArchive = isCatchup)
            launchOnMain { onDbOperation(list) }
        }
    }
}
