/*
 * Reads and writes live TV channel rows, live categories and recent-watch data for a single
 * connection, on top of a Room database. Most methods launch a coroutine on the injected scope and
 * either build a RoomSQLiteQuery by hand or call a named method on liveChannelDao or categoryDao.
 * Hand-built queries run through CoroutinesRoom.execute with a loader or task object, and their
 * results go to the callback through launchOnMain. Those queries bind the connection uid and each
 * argument by placeholder position, so every bind index must match the position of its ? in the
 * SQL text. The two ScopeOff methods block the caller with runBlocking, and getRecentChannelsSync
 * returns its list directly.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgDescModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel
import com.dorvobex.purplesdk.sdknums.MediaType
import com.dorvobex.purplesdk.sdknums.PSSortOption
import com.dorvobex.purplesdk.sdknums.PSStreamType
import io.device.neun.FavouriteEpgChannelLoader
import io.device.neun.FavouriteEpgChannelSortedLoader
import io.device.neun.LiveChannelCountLoader
import io.device.neun.LiveChannelLoader
import io.device.neun.LiveChannelQuery
import io.device.neun.StringListLoader
import io.device.neun.UpdateCategoryHiddenTask
import io.device.neun.UpdateCategoryParentalControlTask
import io.device.neun.UpdateChannelHiddenTask
import io.device.neun.UpdateChannelParentalControlTask
import io.device.neun.UpdateFavouriteTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import androidx.room.util.createCancellationSignal

/**
 * Every query and delete is restricted to connectionModel.uid, so one builder only sees the rows of
 * its own connection. Every public call except the ScopeOff variants and getRecentChannelsSync
 * launches on scope and returns at once; the result arrives only through its callback, passed to
 * onDbOperation through launchOnMain.
 */
class LiveTvDaoBuilder(
    private val scope: CoroutineScope,
    val psDatabase: PSDatabase,
    val connectionModel: ConnectionInfoModel
) {

    /**
     * Returns one page of archive-enabled channels (tv_archive '1') from one category of this
     * connection, with the most recently added first.
     */
    @Deprecated("Deprecated after v-1.1.99 : Use {@link #searchCategoryCatchupChannelPage}")
    fun getCatchupByCategoryDateSortedPageData(
        category_id: String, pageSize: Int, pageIndex: Int,
        onDbOperation: (List<LiveChannelModel>) -> Unit
    ) {
        scope.launch {
            val dao = psDatabase.liveChannelDao()
            val uid = connectionModel.uid
            // There are four placeholders: category_id, connection uid, page size and row offset.
            // The binds below fill them in that order.
            val query = RoomSQLiteQuery.acquire(
                "SELECT * From LiveChannelModel WHERE category_id = ? AND connectionId = ? AND tv_archive = '1' ORDER BY added DESC LIMIT ? OFFSET ?",
                4
            )
            query.bindString(1, category_id)
            query.bindLong(2, uid)
            // With pageSize 20 and pageIndex 40, the query runs LIMIT 20 OFFSET 40 and returns
            // rows 41 to 60 of the added-descending order. A caller walking pages must therefore
            // pass a multiple of pageSize, not a page number.
            query.bindLong(3, pageSize.toLong())
            // pageIndex is bound as the row OFFSET
            query.bindLong(4, pageIndex.toLong())
            // The read runs with inTransaction false. The cancellation signal lets Room abort the
            // cursor if the launching coroutine is cancelled, and in that case the callback is
            // never reached.
            val result = CoroutinesRoom.execute(
                dao.database, false, createCancellationSignal(),
                LiveChannelLoader(dao, query)
            )
            launchOnMain { onDbOperation(result) }
        }
    }

    /**
     * Returns one row per category that holds archive-enabled channels, ordered by
     * default_category_index, with channel_count_per_group holding that category's archive channel
     * count.
     */
    @Deprecated("Deprecated after v-1.1.99 : Use {@link #searchAndSortCategoryCatchup}")
    fun getCatchupCategoryList(onDbOperation: (List<LiveChannelModel>) -> Unit) {
        scope.launch {
            val dao = psDatabase.liveChannelDao()
            val uid = connectionModel.uid
            // With GROUP BY, SQLite fills the non-aggregated columns of SELECT * from one row of
            // each group. Each returned model therefore carries the fields of some channel in that
            // category plus the group count.
            val query = RoomSQLiteQuery.acquire(
                "SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connectionId = ? AND tv_archive = '1' GROUP BY category_id ORDER BY default_category_index",
                1
            )
            query.bindLong(1, uid)
            val result = CoroutinesRoom.execute(
                dao.database, false, createCancellationSignal(),
                LiveChannelLoader(dao, query)
            )
            launchOnMain { onDbOperation(result) }
        }
    }

    /**
     * Lists categories as grouped channel rows, using the same grouping as getCatchupCategoryList
     * but without the archive filter.
     */
    @Deprecated("Deprecated after v-1.1.99 : Use {@link #searchAndSortCategory}")
    fun getChannelCategories(onDbOperation: (List<LiveChannelModel>) -> Unit) {
        scope.launch {
            val dao = psDatabase.liveChannelDao()
            val uid = connectionModel.uid
            // Without the tv_archive test, channel_count_per_group counts every channel the
            // category holds for this connection.
            val query = RoomSQLiteQuery.acquire(
                "SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connectionId=? group by category_id ORDER BY default_category_index",
                1
            )
            query.bindLong(1, uid)
            val result = CoroutinesRoom.execute(
                dao.database, false, createCancellationSignal(),
                LiveChannelLoader(dao, query)
            )
            launchOnMain { onDbOperation(result) }
        }
    }

    /**
     * Looks up one channel by stream id within one category. The same stream_id filed under
     * another category does not match.
     */
    fun getChannelFromHistory(
        streamId: String, categoryId: String, onDbOperation: (LiveChannelModel?) -> Unit
    ) {
        scope.launch {
            val liveChannelDaoImpl = psDatabase.liveChannelDao()
            val connectionId: Long = connectionModel.uid
            // The placeholder order is connectionId, stream_id, category_id, and the _argIndex
            // assignments below follow that order.
            val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(
                "SELECT * FROM LiveChannelModel WHERE connectionId = ? AND stream_id = ? AND category_id = ?",
                3
            )
            var _argIndex = 1
            _statement.bindLong(_argIndex, connectionId)
            _argIndex = 2
            if (streamId == null) {
                _statement.bindNull(_argIndex)
            } else {
                _statement.bindString(_argIndex, streamId)
            }
            _argIndex = 3
            if (categoryId == null) {
                _statement.bindNull(_argIndex)
            } else {
                _statement.bindString(_argIndex, categoryId)
            }
            val _cancellationSignal: CancellationSignal? = createCancellationSignal()
            // LiveChannelQuery yields a nullable single model, which is passed to the callback
            // unchanged.
            val _result: LiveChannelModel? = CoroutinesRoom.execute(
                liveChannelDaoImpl.database,
                false,
                _cancellationSignal,
                LiveChannelQuery(
                    liveChannelDaoImpl, _statement
                )
            )
            launchOnMain {
                onDbOperation(_result)
            }
        }
    }

    /**
     * Lists only the stream_id values of one category for this connection, in the order chosen by
     * sortOption.
     */
    fun getChannelsStreamIdFromCategory(
        categoryId: String, sortOption: PSSortOption, onDbOperation: (List<String>) -> Unit
    ) {
        scope.launch {
            val liveChannelDaoImpl = psDatabase.liveChannelDao()
            val connectionId: Long = connectionModel.uid
            // The sort name is bound to four placeholders, one per ORDER BY CASE. A CASE whose
            // name does not match yields NULL for every row and so leaves the order unchanged. For
            // AtoZ, the num, added and ZtoA keys are all NULL, so only name ASC orders the rows.
            // For RECENTLY_ADDED, only added DESC applies.
            val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(
                "SELECT stream_id FROM LiveChannelModel WHERE connectionId = ? AND category_id = ? ORDER BY CASE WHEN (? == 'DEFAULT') THEN num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (? == 'AtoZ') THEN name END ASC, CASE WHEN (? == 'ZtoA') THEN name END DESC",
                6
            )
            var _argIndex = 1
            _statement.bindLong(_argIndex, connectionId)
            _argIndex = 2
            if (categoryId == null) {
                _statement.bindNull(_argIndex)
            } else {
                _statement.bindString(_argIndex, categoryId)
            }
            // Placeholders 3 to 6 must all receive the same sortOption.name, matched in order to
            // the DEFAULT, RECENTLY_ADDED, AtoZ and ZtoA tests.
            _argIndex = 3
            val _tmp: String = sortOption.name
            if (_tmp == null) {
                _statement.bindNull(_argIndex)
            } else {
                _statement.bindString(_argIndex, _tmp)
            }
            _argIndex = 4
            val _tmp_1: String = sortOption.name
            if (_tmp_1 == null) {
                _statement.bindNull(_argIndex)
            } else {
                _statement.bindString(_argIndex, _tmp_1)
            }

            _argIndex = 5
            val _tmp_2: String = sortOption.name
            if (_tmp_2 == null) {
                _statement.bindNull(_argIndex)
            } else {
                _statement.bindString(_argIndex, _tmp_2)
            }

            _argIndex = 6
            val _tmp_3: String = sortOption.name
            if (_tmp_3 == null) {
                _statement.bindNull(_argIndex)
            } else {
                _statement.bindString(_argIndex, _tmp_3)
            }
            val _cancellationSignal: CancellationSignal? = createCancellationSignal()
            // The result type is List<String>, which matches the single stream_id column selected.
            val _result: List<String> =
                CoroutinesRoom.execute(
                    liveChannelDaoImpl.database,
                    false,
                    _cancellationSignal,
                    StringListLoader(
                        liveChannelDaoImpl, _statement
                    )
                )
            launchOnMain {
                onDbOperation(_result)
            }
        }
    }

    /**
     * Returns at most limit channels that have an EPG id, one per epg_channel_id, newest added
     * first. Channels whose names match the NOT LIKE patterns in the query are left out.
     */
    fun getEPGGroupByEpgChannelId(
        limit: Int,
        isExcludeHidden: Boolean,
        onDbOperation: (List<LiveChannelWithEpgDescModel>?) -> Unit
    ) {
        scope.launch {
            val liveChannelDaoImpl = psDatabase.liveChannelDao()
            val connectionId: Long = connectionModel.uid
            // epg_channel_id is rejected when it is empty or holds the text 'null'. GROUP BY
            // epg_channel_id collapses channels that share an EPG id into one row before ORDER BY
            // and LIMIT apply, so limit counts EPG ids, not channels.
            val _statement: RoomSQLiteQuery =
                RoomSQLiteQuery.acquire(
                    "SELECT * From LiveChannelModel WHERE connectionId = ? AND epg_channel_id != 'null' AND epg_channel_id != '' AND name NOT LIKE '%xxx%' AND name NOT LIKE '%xx%' AND name NOT LIKE '%adult%' AND name NOT LIKE '%porn%' AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) GROUP BY epg_channel_id ORDER BY added DESC LIMIT ?",
                    3
                )
            var _argIndex = 1
            _statement.bindLong(_argIndex, connectionId)
            _argIndex = 2
            // The flag is bound as 1 or 0. With 1, the CASE keeps only hidden = 0 rows. With 0,
            // hidden = 1 OR hidden = 0 keeps both visible and hidden channels.
            val _tmp: Int = if (isExcludeHidden) 1 else 0
            _statement.bindLong(_argIndex, _tmp.toLong())
            _argIndex = 3
            _statement.bindLong(_argIndex, limit.toLong())
            val _cancellationSignal: CancellationSignal? = createCancellationSignal()
            // FavouriteEpgChannelSortedLoader builds LiveChannelWithEpgDescModel rows. The
            // callback is declared nullable but receives this list as returned.
            val _result: List<LiveChannelWithEpgDescModel> =
                CoroutinesRoom.execute(
                    liveChannelDaoImpl.database,
                    false,
                    _cancellationSignal,
                    FavouriteEpgChannelSortedLoader(
                        liveChannelDaoImpl, _statement
                    )
                )
            launchOnMain {
                onDbOperation(_result)
            }
        }
    }

    /**
     * Counts all channels of one category for this connection, with no archive or hidden test.
     */
    @Deprecated("Deprecated after v-1.1.99 : Use {@link #searchAndSortByCategoryCount}")
    fun getLiveTvByCategoryDateSortedCount(
        category_id: String,
        onDbOperation: (Long?) -> Unit
    ) {
        scope.launch {
            val liveChannelDaoImpl = psDatabase.liveChannelDao()
            val connectionId: Long = connectionModel.uid
            // Here category_id comes first and connectionId second, the reverse of most queries in
            // this class, and the binds below follow that order.
            val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(
                "SELECT COUNT(*) From LiveChannelModel WHERE category_id = ? AND connectionId = ?",
                2
            )
            var _argIndex = 1
            if (category_id == null) {
                _statement.bindNull(_argIndex)
            } else {
                _statement.bindString(_argIndex, category_id)
            }
            _argIndex = 2
            _statement.bindLong(_argIndex, connectionId)
            val _cancellationSignal: CancellationSignal? = createCancellationSignal()
            // LiveChannelCountLoader yields the single COUNT(*) value as a Long.
            val _result: Long =
                CoroutinesRoom.execute(
                    liveChannelDaoImpl.database,
                    false,
                    _cancellationSignal,
                    LiveChannelCountLoader(
                        liveChannelDaoImpl, _statement
                    )
                )
            launchOnMain {
                onDbOperation(_result)
            }
        }
    }

    /**
     * Finds a channel by stream id alone, across all categories. isExcludeHidden defaults to
     * false, which also returns hidden channels.
     */
    fun getLiveTvByStreamId(
        streamId: String, isExcludeHidden: Boolean = false, onDbOperation: (LiveChannelModel?) -> Unit?
    ) {
        scope.launch {
            val liveChannelDaoImpl = psDatabase.liveChannelDao()
            val connectionId: Long = connectionModel.uid
            // Example: isExcludeHidden true binds 1, so only a channel with hidden = 0 is
            // returned. False binds 0, so a channel with hidden = 1 is returned too.
            val _statement: RoomSQLiteQuery =
                RoomSQLiteQuery.acquire(
                    "SELECT * FROM LiveChannelModel WHERE connectionId = ? AND stream_id = ? AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END)",
                    3
                )
            var _argIndex = 1
            _statement.bindLong(_argIndex, connectionId)
            _argIndex = 2
            if (streamId == null) {
                _statement.bindNull(_argIndex)
            } else {
                _statement.bindString(_argIndex, streamId)
            }
            _argIndex = 3
            val _tmp: Int = if (isExcludeHidden) 1 else 0
            _statement.bindLong(_argIndex, _tmp.toLong())
            val _cancellationSignal: CancellationSignal? = createCancellationSignal()
            val _result: LiveChannelModel? =
                CoroutinesRoom.execute(
                    liveChannelDaoImpl.database,
                    false,
                    _cancellationSignal,
                    LiveChannelQuery(
                        liveChannelDaoImpl, _statement
                    )
                )
            launchOnMain {
                onDbOperation(_result)
            }
        }
    }

    /**
     * Runs the same query as getLiveTvByStreamId, but inside runBlocking on the caller's thread,
     * so the caller waits for the read. The result is still handed over through launchOnMain
     * rather than inline.
     */
    fun getLiveTvByStreamIdScopeOff(
        streamId: String,
        isExcludeHidden: Boolean,
        onDbOperation: (LiveChannelModel) -> Unit
    ) {
        // Blocks the calling thread instead of using the builder's scope.
        runBlocking {
            val liveChannelDao =
                psDatabase.liveChannelDao()
            val _tmpConnectionId = connectionModel.uid
            val _argCount: Int = 3
            // prepareStatement receives the uid together with index 1, so only placeholders 2 and
            // 3 are bound below. The count 3 must equal the number of ? in the SQL.
            val _stmt: RoomSQLiteQuery = DaoStatementBinder.prepareStatement(
                liveChannelDao,
                "SELECT * FROM LiveChannelModel WHERE connectionId = ? AND stream_id = ? AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END)",
                _argCount, 1,
                _tmpConnectionId
            )

            var _argIndex = 2
            if (streamId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindString(_argIndex, streamId)
            }

            _argIndex = 3
            val _tmp: Int = if (isExcludeHidden) 1 else 0
            _stmt.bindLong(_argIndex, _tmp.toLong())

            val _cancellationSignal: CancellationSignal? = createCancellationSignal()
            val model = CoroutinesRoom.execute(
                liveChannelDao.database, false, _cancellationSignal,
                LiveChannelQuery(liveChannelDao, _stmt)
            )
            launchOnMain {
                onDbOperation(model)
            }
        }
    }

    /**
     * Returns limit channels in an order drawn afresh on every call, because ORDER BY RANDOM() is
     * evaluated per query.
     */
    fun getRandom(
        limit: Int,
        isCatchup: Boolean,
        onDbOperation: (List<LiveChannelModel>) -> Unit
    ) {
        scope.launch {
            val liveChannelDao =
                psDatabase.liveChannelDao()

            val _tmpConnectionId: Long = connectionModel.uid
            // isCatchup true keeps only tv_archive = '1'. False accepts '1' or '0', so a row
            // holding any other tv_archive value matches neither branch.
            val _sql: String =
                "SELECT * FROM LiveChannelModel WHERE connectionId = ? AND (CASE WHEN (?) THEN tv_archive = '1' ELSE tv_archive = '1' OR tv_archive = '0' END) ORDER BY RANDOM() LIMIT ?"
            val _argCount: Int = 3
            val _stmt: RoomSQLiteQuery = DaoStatementBinder.prepareStatement(liveChannelDao, _sql, _argCount,
                1,
                _tmpConnectionId
            )

            // Binding starts at index 2 because prepareStatement has already filled index 1 with
            // the uid.
            var _argIndex = 2
            val _tmp: Int = if (isCatchup) 1 else 0
            _stmt.bindLong(_argIndex, _tmp.toLong())

            _argIndex = 3
            _stmt.bindLong(_argIndex, limit.toLong())

            val _cancellationSignal: CancellationSignal? = createCancellationSignal()
            val list = CoroutinesRoom.execute(
                liveChannelDao.database, false, _cancellationSignal,
                LiveChannelLoader(liveChannelDao, _stmt)
            )
            launchOnMain {
                onDbOperation(list)
            }
        }
    }

    /**
     * Returns the newest channels by added, skipping names that match the query's NOT LIKE
     * patterns. It can also filter to archive-only channels and drop hidden channels, and both
     * filters default to off.
     */
    fun getRecentlyAdded(
        limit: Int,
        isCatchup: Boolean = false,
        isExcludeHidden: Boolean = false,
        onDbOperation: (List<LiveChannelModel>) -> Unit
    ) {
        scope.launch {
            val liveChannelDao =
                psDatabase.liveChannelDao()

            val _tmpConnectionId: Long = connectionModel.uid
            val _sql: String =
                "SELECT * From LiveChannelModel WHERE connectionId = ? AND name NOT LIKE '%xxx%' AND name NOT LIKE '%xx%' AND name NOT LIKE '%adult%' AND name NOT LIKE '%porn%' AND (CASE WHEN (?) THEN tv_archive = '1' ELSE tv_archive = '1' OR tv_archive = '0' END) AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY added DESC LIMIT ?"
            // The four placeholders are uid, isCatchup flag, isExcludeHidden flag and limit, and
            // each flag feeds its own CASE WHEN (?) clause. Example: limit 10, isCatchup false and
            // isExcludeHidden true return the ten most recently added non-hidden channels in
            // either archive state.
            val _argCount: Int = 4
            val _stmt: RoomSQLiteQuery = DaoStatementBinder.prepareStatement(liveChannelDao, _sql, _argCount,
                1, _tmpConnectionId)

            var _argIndex = 2
            val _tmp: Int = if (isCatchup) 1 else 0
            _stmt.bindLong(_argIndex, _tmp.toLong())

            _argIndex = 3
            val _tmp_1: Int = if (isExcludeHidden) 1 else 0
            _stmt.bindLong(_argIndex, _tmp_1.toLong())

            _argIndex = 4
            _stmt.bindLong(_argIndex, limit.toLong())

            val _cancellationSignal: CancellationSignal? = createCancellationSignal()
            val list = CoroutinesRoom.execute(
                liveChannelDao.database, false, _cancellationSignal,
                LiveChannelLoader(liveChannelDao, _stmt)
            )
            launchOnMain {
                onDbOperation(list)
            }
        }
    }

    /**
     * Uses the same EPG, name and hidden filters as getEPGGroupByEpgChannelId but without GROUP
     * BY, so several channels sharing one epg_channel_id can all appear within limit.
     */
    fun getRecentlyAddedEPG(
        limit: Int,
        isExcludeHidden: Boolean,
        onDbOperation: (List<LiveChannelWithEpgModel>) -> Unit
    ) {
        scope.launch {
            val liveChannelDao =
                psDatabase.liveChannelDao()

            val _tmpConnectionId: Long = connectionModel.uid
            val _sql: String =
                "SELECT * From LiveChannelModel WHERE connectionId = ? AND epg_channel_id != 'null' AND epg_channel_id != '' AND name NOT LIKE '%xxx%' AND name NOT LIKE '%xx%' AND name NOT LIKE '%adult%' AND name NOT LIKE '%porn%' AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY added DESC LIMIT ?"
            val _argCount: Int = 3
            val _stmt: RoomSQLiteQuery = DaoStatementBinder.prepareStatement(liveChannelDao, _sql, _argCount,
                1, _tmpConnectionId)

            var _argIndex = 2
            val _tmp: Int = if (isExcludeHidden) 1 else 0
            _stmt.bindLong(_argIndex, _tmp.toLong())

            _argIndex = 3
            _stmt.bindLong(_argIndex, limit.toLong())

            val _cancellationSignal: CancellationSignal? = createCancellationSignal()
            // FavouriteEpgChannelLoader maps the rows to LiveChannelWithEpgModel.
            // getRecentlyAddedEPGDesc runs the same SQL through FavouriteEpgChannelSortedLoader.
            val list = CoroutinesRoom.execute(
                liveChannelDao.database, false, _cancellationSignal,
                FavouriteEpgChannelLoader(liveChannelDao, _stmt)
            )
            launchOnMain {
                onDbOperation(list)
            }
        }
    }

    /**
     * Runs the same SQL as getRecentlyAddedEPG, split across two string literals. It differs only
     * in its loader and its LiveChannelWithEpgDescModel result type.
     */
    fun getRecentlyAddedEPGDesc(
        limit: Int,
        isExcludeHidden: Boolean,
        onDbOperation: (List<LiveChannelWithEpgDescModel>) -> Unit
    ) {
        scope.launch {
            val liveChannelDao =
                psDatabase.liveChannelDao()

            val _tmpConnectionId: Long = connectionModel.uid
            val _sql: String =
                ("SELECT * From LiveChannelModel WHERE connectionId = ? AND epg_channel_id != 'null' AND epg_channel_id != '' AND name NOT LIKE '%xxx%' AND name NOT LIKE '%xx%' AND name NOT LIKE '%adult%' AND name NOT LIKE '%porn%' AND (CASE WHEN"
                         + " (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY added DESC LIMIT ?")
            val _argCount: Int = 3
            // Placeholder 1 holds the uid from prepareStatement, leaving the hidden flag for index
            // 2 and limit for index 3.
            val _stmt: RoomSQLiteQuery = DaoStatementBinder.prepareStatement(liveChannelDao, _sql, _argCount,
                1, _tmpConnectionId)

            var _argIndex = 2
            val _tmp: Int = if (isExcludeHidden) 1 else 0
            _stmt.bindLong(_argIndex, _tmp.toLong())

            _argIndex = 3
            _stmt.bindLong(_argIndex, limit.toLong())

            val _cancellationSignal: CancellationSignal? = createCancellationSignal()
            val list = CoroutinesRoom.execute(
                liveChannelDao.database, false, _cancellationSignal,
                FavouriteEpgChannelSortedLoader(liveChannelDao, _stmt)
            )
            launchOnMain {
                onDbOperation(list)
            }
        }
    }

    // Blocks the calling thread instead of launching in the builder's scope
    fun getRecentlyAddedScopeOff(screen:Int, limiting:Boolean = true, orderBy:Boolean = true, onDbOperation: (MutableList<LiveChannelModel>?) -> Unit) {
        // limiting chooses between two DAO calls: getRecentlyWatched, which takes a key, and
        // getRecentlyWatchedLimit, which does not. Both receive the uid, 0 and screen. runBlocking
        // returns only after the callback dispatched with withContext(Dispatchers.Main) has
        // finished.
        runBlocking {
            if (!limiting) {
                val key = if (orderBy) (System.currentTimeMillis() / 1000).toDouble() else 1e4
                // A null DAO result becomes an empty list, so the callback receives an empty list
                // rather than null.
                val result = psDatabase.liveChannelDao().getRecentlyWatched(key, connectionModel.uid, 0, screen) ?: listOf()
                // Channels sharing a stream_id are cut to their first occurrence, keeping the
                // order in which the DAO returned them.
                val uniqueChannels = getDuplicateRemovedList(result)
                withContext(Dispatchers.Main) { onDbOperation(uniqueChannels) }
            } else {
                val result = psDatabase.liveChannelDao().getRecentlyWatchedLimit(connectionModel.uid, 0, screen) ?: listOf()
                val uniqueChannels = getDuplicateRemovedList(result)
                withContext(Dispatchers.Main) { onDbOperation(uniqueChannels) }
            }
        }
    }

    /**
     * Counts the archive-enabled channels of this connection.
     */
    @Deprecated("Deprecated after v-1.1.99 : Use {@link #searchAndSortCountCatchup}")
    fun getTotalCatchupChannels(onDbOperation: (Long?) -> Unit) {
        scope.launch {
            val dao = psDatabase.liveChannelDao()
            // The argument count and index are both 1, so the uid filled by prepareStatement is
            // the only placeholder.
            val query = DaoStatementBinder.prepareStatement(
                dao,
                "SELECT COUNT(*) From LiveChannelModel WHERE connectionId = ? AND tv_archive = '1'", 1, 1,
                connectionModel.uid
            )
            val result: Long = CoroutinesRoom.execute(
                dao.database, false, createCancellationSignal(), LiveChannelCountLoader(dao, query)
            )
            launchOnMain { onDbOperation(result) }
        }
    }

    /**
     * Counts the archive-enabled channels in one category of this connection.
     */
    @Deprecated("Deprecated after v-1.1.99 : Use {@link #searchAndSortCategoryCatchup} - category listing with total count of channels in 'channel_count_per_group' field")
    fun getTotalCatchupChannelsForCategory(
        category_id: String, onDbOperation: (Long?) -> Unit
    ) {
        scope.launch {
            val dao = psDatabase.liveChannelDao()
            // prepareStatement fills placeholder 1 with the uid, and category_id is bound to
            // placeholder 2 below.
            val query = DaoStatementBinder.prepareStatement(
                dao,
                "SELECT COUNT(*) From LiveChannelModel WHERE connectionId = ? AND tv_archive = '1' AND category_id = ?",
                2, 1, connectionModel.uid
            )
            if (category_id == null) {
                query.bindNull(2)
            } else {
                query.bindString(2, category_id)
            }
            val result: Long = CoroutinesRoom.execute(
                dao.database, false, createCancellationSignal(), LiveChannelCountLoader(dao, query)
            )
            launchOnMain { onDbOperation(result) }
        }
    }

    /**
     * Counts channels whose epg_channel_id is neither empty nor the text 'null'.
     */
    fun getTotalEPGChannels(onDbOperation: (Long?) -> Unit) {
        scope.launch {
            val dao = psDatabase.liveChannelDao()
            val query = DaoStatementBinder.prepareStatement(
                dao,
                "SELECT COUNT(*) From LiveChannelModel WHERE connectionId = ? AND epg_channel_id != 'null' AND epg_channel_id != ''",
                1, 1, connectionModel.uid
            )
            val result: Long = CoroutinesRoom.execute(
                dao.database, false, createCancellationSignal(), LiveChannelCountLoader(dao, query)
            )
            launchOnMain { onDbOperation(result) }
        }
    }

    /**
     * Applies the same EPG test as getTotalEPGChannels, limited to rows with favourite = '1'.
     */
    fun getTotalEPGFavouriteChannels(onDbOperation: (Long?) -> Unit) {
        scope.launch {
            val dao = psDatabase.liveChannelDao()
            val query = DaoStatementBinder.prepareStatement(
                dao,
                "SELECT COUNT(*) From LiveChannelModel WHERE connectionId = ? AND favourite = '1' AND epg_channel_id != 'null' AND epg_channel_id != ''",
                1, 1, connectionModel.uid
            )
            val result: Long = CoroutinesRoom.execute(
                dao.database, false, createCancellationSignal(), LiveChannelCountLoader(dao, query)
            )
            launchOnMain { onDbOperation(result) }
        }
    }

    /**
     * Counts favourite channels that also have tv_archive = '1'.
     */
    @Deprecated("Deprecated after v-1.1.99 : Use {@link #searchAndSortByFavoriteCatchup} - removed pagination for favorite as it not required")
    fun getTotalFavouriteCatchupChannels(onDbOperation: (Long?) -> Unit) {
        scope.launch {
            val dao = psDatabase.liveChannelDao()
            val query = DaoStatementBinder.prepareStatement(
                dao,
                "SELECT COUNT(*) From LiveChannelModel WHERE connectionId = ? AND tv_archive = '1' AND favourite = '1'",
                1, 1, connectionModel.uid
            )
            val result: Long = CoroutinesRoom.execute(
                dao.database, false, createCancellationSignal(), LiveChannelCountLoader(dao, query)
            )
            launchOnMain { onDbOperation(result) }
        }
    }

    @Deprecated(message = "Deprecated after v-1.1.99 : Use {@link #searchAndSortByFavorite}")
    fun getTotalFavouriteLiveTvCount(onDbOperation: (Long) -> Unit) {
        scope.launch {
            // Only the uid is passed, so any filtering beyond the connection is done by
            // getTotalFavouriteCount.
            val count = psDatabase.liveChannelDao().getTotalFavouriteCount(connectionModel.uid)
            launchOnMain { onDbOperation(count) }
        }
    }

    @Deprecated(message = "Deprecated after v-1.1.99 : Use {@link #searchAndSortCount}")
    fun getTotalLiveTvCount(onDbOperation: (Long) -> Unit) {
        scope.launch {
            // Only the uid is passed, so any filtering beyond the connection is done by
            // getTotalLiveTvCount2.
            val count = psDatabase.liveChannelDao().getTotalLiveTvCount2(connectionModel.uid)
            launchOnMain { onDbOperation(count) }
        }
    }

    /**
     * Passes the uid, categoryId and isExcludeHidden to isLiveChannelEpgList and forwards its
     * nullable list unchanged.
     */
    fun isEpgCategory(categoryId: String, isExcludeHidden: Boolean, onDbOperation: (List<LiveChannelModel>?) -> Unit) {
        scope.launch {
            val list = psDatabase.liveChannelDao().isLiveChannelEpgList(connectionModel.uid, categoryId, isExcludeHidden)
            launchOnMain { onDbOperation(list) }
        }
    }

    /**
     * searchQuery is wrapped in % on both sides, so null or empty becomes "%%" and "news" becomes
     * "%news%". A null sortOption falls back to DEFAULT, and limit defaults to Int.MAX_VALUE,
     * which in practice applies no cap.
     */
    fun searchAndSort(searchQuery: String? = null, sortOption: PSSortOption? = null, isExcludeHidden: Boolean = false, isCatchup: Boolean = false, limit: Int = Int.MAX_VALUE, onDbOperation: (List<LiveChannelModel>?) -> Unit) {
        scope.launch {
            val list = psDatabase.liveChannelDao().getLiveChannelsLimited(connectionModel.uid, "%${searchQuery.orEmpty()}%", isExcludeHidden, (sortOption ?: PSSortOption.DEFAULT).name, isCatchup, limit)
            launchOnMain { onDbOperation(list) }
        }
    }

    /**
     * Uses the same search-pattern and DEFAULT-sort handling as searchAndSort, restricted to one
     * categoryId and with no limit parameter.
     */
    fun searchAndSortByCategory(categoryId: String, searchQuery: String? = null, sortOption: PSSortOption? = null, isExcludeHidden: Boolean, isCatchup: Boolean, onDbOperation: (List<LiveChannelModel>?) -> Unit) {
        scope.launch {
            val list = psDatabase.liveChannelDao().getLiveChannelsByCategory(connectionModel.uid, "%${searchQuery.orEmpty()}%", categoryId, isExcludeHidden, (sortOption ?: PSSortOption.DEFAULT).name, isCatchup)
            launchOnMain { onDbOperation(list) }
        }
    }

    fun insertLiveChannels(values: List<LiveChannelModel>, onDbOperation: (Boolean) -> Unit) {
        scope.launch {
            // Success means the DAO returned one result per inserted value. An empty input gives 0
            // == 0 and so reports true.
            val response = psDatabase.liveChannelDao().insert(values).size == values.size
            launchOnMain { notifyDbOperation(onDbOperation, response) }
        }
    }

    fun deleteLiveChannelsCategory(type: String, onDbOperation: (Boolean) -> Unit) {
        scope.launch {
            // type is passed to deleteCategory with the uid. The callback gets true only when at
            // least one row was removed, so deleting an absent category reports false.
            val response = psDatabase.liveChannelDao()
                .deleteCategory(connectionModel.uid, type)
            launchOnMain { notifyDbOperation(onDbOperation, response > 0) }
        }
    }

    /**
     * get all live category
     */
    fun getLiveCategories(onDbOperation: (List<CategoryModel>) -> Unit) {
        scope.launch {
            // getCategory is given only the uid, and its list reaches the callback unchanged
            // through notifyDbOperation.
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
            // Requests recent entries of MediaType.LIVE.value. The arguments go in the order uid,
            // media type, isCatchup, isExcludeHidden, limit.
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
        // Runs on the caller's thread with no scope and no main-thread hop. Its DAO method takes
        // limit before the two flags and takes no media type, unlike the async getRecentChannels.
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
        searchQuery: String? = null,
        sortOption: PSSortOption? = null,
        isExcludeHidden: Boolean,
        isCatchup: Boolean,
        onDbOperation: (Long) -> Unit
    ) {
        scope.launch {
            // The DAO receives the sort name alongside the search and filter values, and a null
            // sortOption becomes DEFAULT before it is passed on.
            val response = psDatabase.liveChannelDao().countLiveChannelsByCategory(
                connectionModel.uid,
                "%${searchQuery.orEmpty()}%",
                categoryId,
                isExcludeHidden,
                (sortOption ?: PSSortOption.DEFAULT).name,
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
            // searchQuery and sortOption are non-null here, so the pattern is built without
            // orEmpty and there is no DEFAULT fallback.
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
            // Makes the same getCategoryEpgChannels call with the same arguments as
            // searchAndSortByCategoryEPG, so both methods deliver the same rows.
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
            // getCategoryEpgChannelsSorted yields LiveChannelWithEpgDescModel rows instead of the
            // LiveChannelWithEpgModel rows of the non-Desc variant.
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

    /**
     * Returns one page of a category's channels with search, sort, hidden and archive filters.
     */
    fun searchAndSortByCategoryPage(
        categoryId: String,
        pageSize: Int,
        pageIndex: Int,
        searchQuery: String? = null,
        sortOption: PSSortOption? = null,
        isExcludeHidden: Boolean,
        isCatchup: Boolean,
        onDbOperation: (List<LiveChannelModel>) -> Unit
    ) {
        scope.launch {
            // pageSize and pageIndex are forwarded untouched, so getLiveChannelsByCategoryPage
            // alone decides whether pageIndex is a page number or a row offset.
            val result = psDatabase.liveChannelDao().getLiveChannelsByCategoryPage(
                connectionModel.uid,
                "%${searchQuery.orEmpty()}%",
                categoryId,
                pageSize,
                pageIndex,
                isExcludeHidden,
                (sortOption ?: PSSortOption.DEFAULT).name,
                isCatchup
            )
            launchOnMain {
                notifyDbOperation(onDbOperation, result)
            }
        }
    }

    /**
     * Returns favourite channels filtered by search, hidden and archive flags. The result goes
     * straight to the callback on main instead of through notifyDbOperation, which has the same
     * effect.
     */
    fun searchAndSortByFavorite(
        searchQuery: String? = null,
        sortOption: PSSortOption? = null,
        isExcludeHidden: Boolean,
        isCatchup: Boolean,
        onDbOperation: (List<LiveChannelModel>) -> Unit,
    ) {
        scope.launch {
            val list = psDatabase.liveChannelDao().getFavouriteChannels(
                connectionModel.uid,
                "%${searchQuery.orEmpty()}%",
                isExcludeHidden,
                (sortOption ?: PSSortOption.DEFAULT).name,
                isCatchup,
            )
            launchOnMain {
                onDbOperation(list)
            }
        }
    }

    /**
     * Takes the same arguments as searchAndSortByFavorite and reports a Long count instead of the
     * list.
     */
    fun searchAndSortByFavoriteCount(
        searchQuery: String? = null,
        sortOption: PSSortOption? = null,
        isExcludeHidden: Boolean,
        isCatchup: Boolean,
        onDbOperation: (Long) -> Unit,
    ) {
        scope.launch {
            val list = psDatabase.liveChannelDao().countFavouriteChannels(
                connectionModel.uid,
                "%${searchQuery.orEmpty()}%",
                isExcludeHidden,
                (sortOption ?: PSSortOption.DEFAULT).name,
                isCatchup,
            )
            launchOnMain {
                onDbOperation(list)
            }
        }
    }

    /**
     * Returns favourite channels with EPG data. The non-null searchQuery and sortOption are used
     * exactly as given.
     */
    fun searchAndSortByFavoriteEPG(
        searchQuery: String,
        sortOption: PSSortOption,
        isExcludeHidden: Boolean,
        onDbOperation: (List<LiveChannelWithEpgModel>) -> Unit,
    ) {
        scope.launch {
            val list = psDatabase.liveChannelDao().getFavouriteEpgChannels(
                connectionModel.uid,
                "%$searchQuery%",
                sortOption.name,
                isExcludeHidden,
            )
            launchOnMain {
                onDbOperation(list)
            }
        }
    }

    /**
     * Works like searchAndSortByFavoriteEPG but uses the sorted DAO query, yielding
     * LiveChannelWithEpgDescModel rows.
     */
    fun searchAndSortByFavoriteEPGDesc(
        searchQuery: String,
        sortOption: PSSortOption,
        isExcludeHidden: Boolean,
        onDbOperation: (List<LiveChannelWithEpgDescModel>) -> Unit,
    ) {
        scope.launch {
            val list = psDatabase.liveChannelDao().getFavouriteEpgChannelsSorted(
                connectionModel.uid,
                "%$searchQuery%",
                sortOption.name,
                isExcludeHidden,
            )
            launchOnMain {
                onDbOperation(list)
            }
        }
    }

    fun searchAndSortCategory(
        searchQuery: String,
        sortOption: PSSortOption,
        isExcludeHidden: Boolean,
        isCatchup: Boolean,
        onDbOperation: (List<LiveChannelModel>) -> Unit,
    ) {
        scope.launch {
            // Each returned LiveChannelModel is a category group row. The DAO takes
            // isExcludeHidden before the sort name, unlike getLiveChannelsByCategory.
            val list = psDatabase.liveChannelDao().getCategoryGroups(
                connectionModel.uid,
                "%$searchQuery%",
                isExcludeHidden,
                sortOption.name,
                isCatchup,
            )
            launchOnMain {
                onDbOperation(list)
            }
        }
    }

    /**
     * Counts the channels that match the search pattern and flags. It takes no sort option, since
     * ordering does not change a count.
     */
    fun searchAndSortCount(searchQuery: String? = null, isExcludeHidden: Boolean,
                           isCatchup: Boolean, onDbOperation: (Long) -> Unit) {

        scope.launch {

            val queryCountData =
                psDatabase.liveChannelDao().countLiveChannels(connectionModel.uid, "%${searchQuery.orEmpty()}%", isExcludeHidden,isCatchup)
            launchOnMain { onDbOperation.invoke(queryCountData) }

        }

    }

    /**
     * Returns one page of channels across all categories, using the same search-pattern and
     * DEFAULT-sort handling as searchAndSort.
     */
    fun searchAndSortPage(pageSize: Int,
                          pageIndex: Int,
                          searchQuery: String? = null,
                          sortOption: PSSortOption? = null,
                          isExcludeHidden: Boolean,
                          isCatchup: Boolean,
                          onDbOperation: (List<LiveChannelModel>) -> Unit) {

        scope.launch {

            val liveChannelsData = psDatabase.liveChannelDao().getLiveChannelsPage(connectionModel.uid, "%${searchQuery.orEmpty()}%",
                pageSize, pageIndex, isExcludeHidden,(sortOption ?: PSSortOption.DEFAULT).name, isCatchup)
            launchOnMain { onDbOperation.invoke(liveChannelsData) }
        }
    }

    fun updateFavourite(streamId: String, isFavourite: Boolean, names: String,
                        onDbOperation: () -> Unit) {
        scope.launch {
            val liveChannelDao = psDatabase.liveChannelDao()
            // inTransaction true wraps the favourite write in a Room transaction. names is passed
            // to UpdateFavouriteTask as is. The callback carries no result, and if the task throws
            // the coroutine ends before launchOnMain, so the callback never runs.
            CoroutinesRoom.execute(liveChannelDao.database, true,
                UpdateFavouriteTask(liveChannelDao, isFavourite, connectionModel.uid, streamId, names))
            launchOnMain { onDbOperation.invoke() }
        }
    }


    fun updateHidden(categoryId: String, isHidden: Boolean, onDbOperation: () -> Unit) {

        scope.launch {

            // The category is updated first, then the live channels filed under it.
            val categoryDao = psDatabase.categoryDao()
            // Each task runs in its own transaction, so the channel update starts only after the
            // category transaction has ended. If either task throws, the remaining steps and the
            // callback are skipped.
            CoroutinesRoom.execute(categoryDao.db, true, UpdateCategoryHiddenTask(categoryDao, isHidden, connectionModel.uid,
                categoryId, PSStreamType.LIVE))

            val liveChannelDao = psDatabase.liveChannelDao()
            CoroutinesRoom.execute(liveChannelDao.database, true,
                UpdateChannelHiddenTask(liveChannelDao, isHidden, connectionModel.uid, categoryId))

            launchOnMain { onDbOperation.invoke() }
        }
    }

    fun updateParentalControl(categoryId: String, isParentalControlOn: Boolean,
                              onDbOperation: () -> Unit) {

        scope.launch {

            // The category is updated first, then the live channels filed under it.
            val categoryDao = psDatabase.categoryDao()
            // The parental-control flag is written to the category row first and then to the
            // channels under categoryId, each in its own transaction. A throw in either step skips
            // the callback.
            CoroutinesRoom.execute(categoryDao.db, true, UpdateCategoryParentalControlTask(categoryDao, isParentalControlOn,
                connectionModel.uid, categoryId, PSStreamType.LIVE))

            val liveChannelDao = psDatabase.liveChannelDao()
            CoroutinesRoom.execute(liveChannelDao.database, true,
                UpdateChannelParentalControlTask(liveChannelDao, isParentalControlOn, connectionModel.uid, categoryId))

            launchOnMain { onDbOperation.invoke() }
        }
    }

    /**
     * Hands value to the callback; the callers already run on the main thread (launchOnMain).
     */
    private fun <T> notifyDbOperation(onDbOperation: (T) -> Unit, value: T) {
        onDbOperation(value)
    }

    /**
     * Keeps the first channel of each stream_id, in order.
     */
    private fun getDuplicateRemovedList(list: List<LiveChannelModel>): MutableList<LiveChannelModel> {
        // Example: channels A(s1), B(s2), C(s1) become [A, B], because distinctBy keeps the first
        // element seen for each stream_id.
        return list.distinctBy { it.stream_id }.toMutableList()
    }
}
