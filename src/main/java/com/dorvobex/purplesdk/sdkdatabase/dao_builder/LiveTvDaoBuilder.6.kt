package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgDescModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel
import com.dorvobex.purplesdk.sdknums.MediaType
import com.dorvobex.purplesdk.sdknums.PSSortOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Every query and delete below is limited to connectionModel.uid, so one builder only sees the
 * rows of its own connection.
 */
class LiveTvDaoBuilder private constructor(
    private val scope: CoroutineScope,
    internal val psDatabase: PSDatabase,
    internal val connectionModel: ConnectionInfoModel
) {

    fun insertLiveChannels(values: List<LiveChannelModel>, onDbOperation: (Boolean) -> Unit) {
        scope.launch {
            // Success means the DAO result has one entry per input channel; an empty list counts
            // as success because 0 == 0.
            val response = psDatabase.liveChannelDao().insert(values).size == values.size
            // The database work runs in scope, and the callback is handed to launchOnMain rather
            // than called from that coroutine.
            launchOnMain { notifyDbOperation(onDbOperation, response) }
        }
    }

    fun deleteLiveChannelsCategory(type: String, onDbOperation: (Boolean) -> Unit) {
        scope.launch {
            val response = psDatabase.liveChannelDao()
                .deleteCategory(connectionModel.uid, type)
            // Reports true only if at least one row was removed, so deleting a category with no
            // rows reports false.
            launchOnMain { notifyDbOperation(onDbOperation, response > 0) }
        }
    }

    /**
     * get all live category
     */
    fun getLiveCategories(onDbOperation: (List<CategoryModel>) -> Unit) {
        scope.launch {
            val response = psDatabase.liveChannelDao().getCategory(connectionModel.uid)
            launchOnMain {
                notifyDbOperation(onDbOperation, response)
            }
        }
    }

    fun getRecentChannels(
        limit: Int,
        isExcludeHidden: Boolean,
        isCatchup: Boolean,
        onDbOperation: (List<LiveChannelWithEpgModel>) -> Unit
    ) {
        scope.launch {
            // The arguments follow this DAO method's own order (isCatchup, isExcludeHidden,
            // limit), which differs from the sync variant.
            val response = psDatabase.liveChannelDao().getRecentChannels(
                connectionModel.uid,
                MediaType.LIVE.value,
                isCatchup,
                isExcludeHidden,
                limit
            )
            launchOnMain {
                notifyDbOperation(onDbOperation, response)
            }
        }
    }

    fun getRecentChannelsSync(limit: Int, isExcludeHidden: Boolean, isCatchup: Boolean): List<LiveChannelWithEpgModel>{
        // This runs on the caller's thread with no scope or callback, and it passes limit first,
        // then isExcludeHidden, then isCatchup.
        return psDatabase.liveChannelDao().getRecentChannelsSync(
            connectionModel.uid,
            limit,
            isExcludeHidden,
            isCatchup,
        )

    }

    /**
     * get live channel count by category along with search and sort condition
     */
    fun searchAndSortByCategoryCount(
        categoryId: String,
        searchQuery: String,
        sortOption: PSSortOption,
        isExcludeHidden: Boolean,
        isCatchup: Boolean,
        onDbOperation: (Long) -> Unit
    ) {
        scope.launch {
            // The query is wrapped as a substring pattern, so an empty query becomes "%%" and
            // matches every channel. The sort option is passed by its enum name, so renaming a
            // PSSortOption constant changes the value the query receives.
            val response = psDatabase.liveChannelDao().countLiveChannelsByCategory(
                connectionModel.uid,
                "%$searchQuery%",
                categoryId,
                isExcludeHidden,
                sortOption.name,
                isCatchup
            )
            launchOnMain {
                notifyDbOperation(onDbOperation, response)
            }
        }
    }

    /**
     * get live channel by category along with search and sort condition and epg
     */
    fun searchAndSortByCategoryEPG(
        categoryId: String,
        searchQuery: String,
        sortOption: PSSortOption,
        isExcludeHidden: Boolean,
        onDbOperation: (List<LiveChannelWithEpgModel>) -> Unit
    ) {
        scope.launch {
            val response = psDatabase.liveChannelDao().getCategoryEpgChannels(
                connectionModel.uid,
                "%$searchQuery%",
                categoryId,
                sortOption.name,
                isExcludeHidden
            )
            launchOnMain {
                notifyDbOperation(onDbOperation, response)
            }
        }
    }

    /**
     * get live channel by category along with search and sort condition and epg day wise
     */
    fun searchAndSortByCategoryEPGDayWise(
        categoryId: String,
        searchQuery: String,
        sortOption: PSSortOption,
        isExcludeHidden: Boolean,
        onDbOperation: (List<LiveChannelWithEpgModel>) -> Unit
    ) {
        scope.launch {
            // This runs the same DAO query with the same arguments as searchAndSortByCategoryEPG.
            val response = psDatabase.liveChannelDao().getCategoryEpgChannels(
                connectionModel.uid,
                "%$searchQuery%",
                categoryId,
                sortOption.name,
                isExcludeHidden
            )
            launchOnMain {
                notifyDbOperation(onDbOperation, response)
            }
        }
    }

    /**
     * get live channel by category along with search and sort condition and epg for description
     */
    fun searchAndSortByCategoryEPGDesc(
        categoryId: String,
        searchQuery: String,
        sortOption: PSSortOption,
        isExcludeHidden: Boolean,
        onDbOperation: (List<LiveChannelWithEpgDescModel>) -> Unit
    ) {
        scope.launch {
            val response = psDatabase.liveChannelDao().getCategoryEpgChannelsSorted(
                connectionModel.uid,
                "%$searchQuery%",
                categoryId,
                sortOption.name,
                isExcludeHidden
            )
            launchOnMain {
                notifyDbOperation(onDbOperation, response)
            }
        }
    }

    fun searchAndSortByCategoryPage(
        categoryId: String,
        pageSize: Int,
        pageIndex: Int,
        searchQuery: String,
        sortOption: PSSortOption,
        isExcludeHidden: Boolean,
        isCatchup: Boolean,
        onDbOperation: (List<LiveChannelModel>) -> Unit
    ) {
        scope.launch {
            // pageSize and pageIndex are passed through unchanged, with no bounds check here.
            val result = psDatabase.liveChannelDao().getLiveChannelsByCategoryPage(
                connectionModel.uid,
                "%$searchQuery%",
                categoryId,
                pageSize,
                pageIndex,
                isExcludeHidden,
                sortOption.name,
                isCatchup
            )
            launchOnMain {
                notifyDbOperation(onDbOperation, result)
            }
        }
    }

}
