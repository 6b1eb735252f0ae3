package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import io.device.neun.CatchupCategoryListCallable
import io.device.neun.CatchupChannelPageCallable
import io.device.neun.ChannelCategoryListCallable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Every query is restricted to connectionModel.uid. Each method returns at once, and the result
 * arrives only through its callback.
 */
class LiveTvDaoBuilder(
    private val scope: CoroutineScope,
    val psDatabase: PSDatabase,
    val connectionModel: ConnectionInfoModel
) {

    @Deprecated("Deprecated after v-1.1.99 : Use {@link #searchCategoryCatchupChannelPage}")
    fun getCatchupByCategoryDateSortedPageData(
        category_id: String, pageSize: Int, pageIndex: Int,
        onDbOperation: (List<LiveChannelModel>) -> Unit
    ) {
        scope.launch {
            val dao = psDatabase.liveTvDao()
            val uid = connectionModel.uid
            // The argument count must equal the number of ? placeholders, and the bind indices
            // start at 1.
            val query = RoomSQLiteQuery.acquire(
                "SELECT * From LiveChannelModel WHERE category_id = ? AND connectionId = ? AND tv_archive = '1' LIMIT ? OFFSET ?",
                4
            )
            query.bindString(1, category_id)
            query.bindLong(2, uid)
            // With pageSize 20 and pageIndex 40, rows 41 to 60 are returned, because pageIndex
            // counts rows, not pages.
            query.bindLong(3, pageSize.toLong())
            // pageIndex is bound as the row OFFSET
            query.bindLong(4, pageIndex.toLong())
            // Runs outside a transaction. The cancellation signal lets cancelling the coroutine
            // abort the query.
            val result = CoroutinesRoom.execute(
                dao.db, false, createCancellationSignal(),
                CatchupChannelPageCallable(dao, query)
            )
            // The callback is handed to launchOnMain rather than invoked on this coroutine.
            launchOnMain { onDbOperation(result) }
        }
    }

    @Deprecated("Deprecated after v-1.1.99 : Use {@link #searchAndSortCategoryCatchup}")
    fun getCatchupCategoryList(onDbOperation: (List<LiveChannelModel>) -> Unit) {
        scope.launch {
            val dao = psDatabase.liveTvDao()
            val uid = connectionModel.uid
            // Yields one row per category_id, with the count of its archived channels. Its other
            // columns come from a single row of that group.
            val query = RoomSQLiteQuery.acquire(
                "SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connectionId = ? AND tv_archive = '1' GROUP BY category_id ORDER BY default_category_index",
                1
            )
            query.bindLong(1, uid)
            val result = CoroutinesRoom.execute(
                dao.db, false, createCancellationSignal(),
                CatchupCategoryListCallable(dao, query)
            )
            launchOnMain { onDbOperation(result) }
        }
    }

    @Deprecated("Deprecated after v-1.1.99 : Use {@link #searchAndSortCategory}")
    fun getChannelCategories(onDbOperation: (List<LiveChannelModel>) -> Unit) {
        scope.launch {
            val dao = psDatabase.liveTvDao()
            val uid = connectionModel.uid
            // Like the catchup list, but counts every channel in the category, not only archived
            // ones.
            val query = RoomSQLiteQuery.acquire(
                "SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connectionId=? group by category_id ORDER BY default_category_index",
                1
            )
            query.bindLong(1, uid)
            val result = CoroutinesRoom.execute(
                dao.db, false, createCancellationSignal(),
                ChannelCategoryListCallable(dao, query)
            )
            launchOnMain { onDbOperation(result) }
        }
    }

}
