package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdknums.PSSortOption
import com.dorvobex.purplesdk.sdknums.PSStreamType

import io.device.neun.UpdateCategoryHiddenTask
import io.device.neun.UpdateCategoryParentalControlTask
import io.device.neun.UpdateChannelHiddenTask
import io.device.neun.UpdateChannelParentalControlTask
import io.device.neun.UpdateFavouriteTask
import io.device.neun.rm1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Search, favourite, visibility and parental-control operations for live TV channels.
// Each one runs its database work in a coroutine on the builder's scope and then hands
// the result back on the main thread.
class LiveTvDaoBuilder(private val scope: CoroutineScope, private val psDatabase: PSDatabase,
                       private val connectionModel: ConnectionInfoModel) {

    /**
     * Only channels of this connection are counted, and the total reaches onDbOperation on the
     * main thread.
     */
    fun searchAndSortCount(searchQuery: String, isExcludeHidden: Boolean,
                           isCatchup: Boolean, onDbOperation: (Long) -> Unit) {

        scope.launch {

            // The search text is wrapped in wildcards for a LIKE match anywhere in the name, so
            // "news" becomes "%news%". Pass the same query and flags as searchAndSortPage so the
            // count agrees with the pages.
            val queryCountData =
                psDatabase.liveChannelDao().countLiveChannels(connectionModel.uid, "%$searchQuery%", isExcludeHidden,isCatchup)
            launchOnMain { onDbOperation.invoke(queryCountData) }

        }

    }

    fun searchAndSortPage(pageSize: Int,
                          pageIndex: Int,
                          searchQuery: String,
                          sortOption: PSSortOption,
                          isExcludeHidden: Boolean,
                          isCatchup: Boolean,
                          onDbOperation: (List<LiveChannelModel>) -> Unit) {

        scope.launch {

            // The sort option reaches the query as its enum constant name, so renaming a
            // PSSortOption constant changes the value the query receives.
            val liveChannelsData = psDatabase.liveChannelDao().getLiveChannelsPage(connectionModel.uid, "%$searchQuery%",
                pageSize, pageIndex, isExcludeHidden,sortOption.name, isCatchup)
            launchOnMain { onDbOperation.invoke(liveChannelsData) }
        }
    }

    fun updateFavourite(streamId: String, isFavourite: Boolean, names: String,
                        onDbOperation: () -> Unit) {
        scope.launch {
            val liveChannelDao = psDatabase.liveChannelDao()
            // The favourite state is written for this connection's uid and streamId before the
            // callback fires.
            rm1.c(liveChannelDao.database, true,
                UpdateFavouriteTask(liveChannelDao, isFavourite, connectionModel.uid, streamId, names))
            launchOnMain { onDbOperation.invoke() }
        }
    }


    /**
     * Hides or shows a whole live category and its channels for this connection; the callback runs
     * only after both writes have returned.
     */
    fun updateHidden(categoryId: String, isHidden: Boolean, onDbOperation: () -> Unit) {

        scope.launch {

            // The category is updated first, then the live channels filed under it.
            val categoryDao = psDatabase.categoryDao()
            rm1.c(categoryDao.database, true, UpdateCategoryHiddenTask(categoryDao, isHidden, connectionModel.uid,
                categoryId, PSStreamType.LIVE))

            val liveChannelDao = psDatabase.liveChannelDao()
            rm1.c(liveChannelDao.database, true,
                UpdateChannelHiddenTask(liveChannelDao, isHidden, connectionModel.uid, categoryId))

            launchOnMain { onDbOperation.invoke() }
        }
    }

    /**
     * Same two-step order as updateHidden, applied to the parental-control flag.
     */
    fun updateParentalControl(categoryId: String, isParentalControlOn: Boolean,
                              onDbOperation: () -> Unit) {

        scope.launch {

            // The category is updated first, then the live channels filed under it.
            val categoryDao = psDatabase.categoryDao()
            rm1.c(categoryDao.database, true, UpdateCategoryParentalControlTask(categoryDao, isParentalControlOn,
                connectionModel.uid, categoryId, PSStreamType.LIVE))

            val liveChannelDao = psDatabase.liveChannelDao()
            rm1.c(liveChannelDao.database, true,
                UpdateChannelParentalControlTask(liveChannelDao, isParentalControlOn, connectionModel.uid, categoryId))

            launchOnMain { onDbOperation.invoke() }
        }
    }

}
