package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import androidx.room.CoroutinesRoom
import androidx.room.util.DBUtil

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel

import io.device.neun.CatchupCountCallable
import io.device.neun.CategoryCatchupCountCallable
import io.device.neun.EpgCountCallable
import io.device.neun.FavouriteCatchupCountCallable
import io.device.neun.FavouriteEpgCountCallable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class LiveTvDaoBuilder {

    /**
     * All three lateinit fields must be assigned before any method runs, or access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var scope: CoroutineScope
    private lateinit var psDatabase: PSDatabase
    private lateinit var connectionModel: ConnectionInfoModel

    // Blocks the calling thread instead of launching in the builder's scope
    fun getRecentlyAddedScopeOff(screen:Int, limiting:Boolean, orderBy:Boolean, onDbOperation: (MutableList<LiveChannelModel>?) -> Unit) {
        // This must not be called on the main thread, because the blocked thread could then never
        // run the Dispatchers.Main block below.
        runBlocking {
            if (!limiting) {
                // With orderBy the key is the current time in seconds, e.g. 1700000000123 ms /
                // 1000 = 1700000000; otherwise it is the fixed 1e4.
                val key = if (orderBy) System.currentTimeMillis()/1000 else 1e4
                // A null DAO result becomes an empty list, so the callback never receives null
                // from this method.
                val result = psDatabase.liveChannelDao().getRecentlyWatched(key, connectionModel.uid, 0, screen) ?: listOf()
                // Duplicates are removed before delivery, so the list may be shorter than the DAO
                // result.
                val uniqueChannels = getDuplicateRemovedList(result)
                withContext(Dispatchers.Main) { onDbOperation(uniqueChannels) }
            } else {
                val result = psDatabase.liveChannelDao().getRecentlyWatchedLimit(connectionModel.uid, 0, screen) ?: listOf()
                val uniqueChannels = getDuplicateRemovedList(result)
                withContext(Dispatchers.Main) { onDbOperation(uniqueChannels) }
            }
        }
    }

    @Deprecated("Deprecated after v-1.1.99 : Use {@link #searchAndSortCountCatchup}")
    fun getTotalCatchupChannels(onDbOperation: (Long?) -> Unit) {
        scope.launch {
            val dao = psDatabase.liveChannelDao()
            val query = CountQueryFactory.acquire(
                dao,
                "SELECT COUNT(*) From LiveChannelModel WHERE connectionId = ? AND tv_archive = '1'", 1, 1,
                connectionModel.uid
            )
            // inTransaction is false, and the cancellation signal lets Room abort the query if
            // this coroutine is cancelled.
            val result: Long = CoroutinesRoom.execute(
                dao.database, false, DBUtil.createCancellationSignal(), CatchupCountCallable(dao, query)
            )
            // The count is read off the main thread, but the callback always runs through
            // launchOnMain.
            launchOnMain { onDbOperation(result) }
        }
    }

    @Deprecated("Deprecated after v-1.1.99 : Use {@link #searchAndSortCategoryCatchup} - category listing with total count of channels in 'channel_count_per_group' field")
    fun getTotalCatchupChannelsForCategory(
        category_id: String, onDbOperation: (Long?) -> Unit
    ) {
        scope.launch {
            val dao = psDatabase.liveChannelDao()
            val query = CountQueryFactory.acquire(
                dao,
                "SELECT COUNT(*) From LiveChannelModel WHERE connectionId = ? AND tv_archive = '1' AND category_id = ?",
                2, 1, connectionModel.uid
            )
            if (category_id == null) {
                query.bindNull(2)
            } else {
                // SQLite parameters are 1-based, so index 2 is the category_id placeholder after
                // connectionId.
                query.bindString(2, category_id)
            }
            val result: Long = CoroutinesRoom.execute(
                dao.database, false, DBUtil.createCancellationSignal(), CategoryCatchupCountCallable(dao, query)
            )
            launchOnMain { onDbOperation(result) }
        }
    }

    fun getTotalEPGChannels(onDbOperation: (Long?) -> Unit) {
        scope.launch {
            val dao = psDatabase.liveChannelDao()
            val query = CountQueryFactory.acquire(
                dao,
                "SELECT COUNT(*) From LiveChannelModel WHERE connectionId = ? AND epg_channel_id != 'null' AND epg_channel_id != ''",
                1, 1, connectionModel.uid
            )
            val result: Long = CoroutinesRoom.execute(
                dao.database, false, DBUtil.createCancellationSignal(), EpgCountCallable(dao, query)
            )
            launchOnMain { onDbOperation(result) }
        }
    }

    fun getTotalEPGFavouriteChannels(onDbOperation: (Long?) -> Unit) {
        scope.launch {
            val dao = psDatabase.liveChannelDao()
            val query = CountQueryFactory.acquire(
                dao,
                "SELECT COUNT(*) From LiveChannelModel WHERE connectionId = ? AND favourite = '1' AND epg_channel_id != 'null' AND epg_channel_id != ''",
                1, 1, connectionModel.uid
            )
            val result: Long = CoroutinesRoom.execute(
                dao.database, false, DBUtil.createCancellationSignal(), FavouriteEpgCountCallable(dao, query)
            )
            launchOnMain { onDbOperation(result) }
        }
    }

    @Deprecated("Deprecated after v-1.1.99 : Use {@link #searchAndSortByFavoriteCatchup} - removed pagination for favorite as it not required")
    fun getTotalFavouriteCatchupChannels(onDbOperation: (Long?) -> Unit) {
        scope.launch {
            val dao = psDatabase.liveChannelDao()
            val query = CountQueryFactory.acquire(
                dao,
                "SELECT COUNT(*) From LiveChannelModel WHERE connectionId = ? AND tv_archive = '1' AND favourite = '1'",
                1, 1, connectionModel.uid
            )
            val result: Long = CoroutinesRoom.execute(
                dao.database, false, DBUtil.createCancellationSignal(), FavouriteCatchupCountCallable(dao, query)
            )
            launchOnMain { onDbOperation(result) }
        }
    }
}
