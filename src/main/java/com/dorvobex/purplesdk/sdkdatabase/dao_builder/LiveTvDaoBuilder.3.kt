package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgDescModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel
import io.device.neun.LiveChannelByStreamIdCallable
import io.device.neun.RandomLiveChannelsCallable
import io.device.neun.RecentlyAddedCallable
import io.device.neun.RecentlyAddedEpgCallable
import io.device.neun.RecentlyAddedEpgDescCallable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Runs live-channel queries limited to the rows of connectionModel.uid. All methods except the
 * ScopeOff variant run inside scope, and each result is passed to onDbOperation through
 * launchOnMain.
 */
class LiveTvDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel
) {

    /**
     * Waits for the query while holding the calling thread. The callback is still handed to
     * launchOnMain and not called directly.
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
            // _argCount must match the number of ? in the SQL. Slot 1 is connectionId, which is
            // passed to acquire with the id, so the remaining binds start at 2.
            val _stmt: RoomSQLiteQuery = LiveChannelQueries.acquire(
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
            // SQLite has no boolean type, so flags are bound as 1 or 0. With 1, the CASE keeps
            // only rows where hidden = 0. With 0, it accepts hidden values of 0 or 1.
            val _tmp: Int = if (isExcludeHidden) 1 else 0
            _stmt.bindLong(_argIndex, _tmp.toLong())

            // The signal lets CoroutinesRoom.execute abort the query if the coroutine is
            // cancelled. The false argument means the query runs outside a transaction.
            val _cancellationSignal: CancellationSignal = DBUtil.createCancellationSignal()
            val model = CoroutinesRoom.execute(
                liveChannelDao.db, false, _cancellationSignal,
                LiveChannelByStreamIdCallable(liveChannelDao, _stmt)
            )
            launchOnMain {
                onDbOperation(model)
            }
        }
    }

    fun getRandom(
        limit: Int,
        isCatchup: Boolean,
        onDbOperation: (List<LiveChannelModel>) -> Unit
    ) {
        scope.launch {
            val liveChannelDao =
                psDatabase.liveChannelDao()

            val _tmpConnectionId: Long = connectionModel.uid
            // ORDER BY RANDOM() returns a different selection on each call. LIMIT is taken from
            // limit: 0 gives an empty list, and SQLite treats a negative limit as no limit.
            val _sql: String =
                "SELECT * FROM LiveChannelModel WHERE connectionId = ? AND (CASE WHEN (?) THEN tv_archive = '1' ELSE tv_archive = '1' OR tv_archive = '0' END) ORDER BY RANDOM() LIMIT ?"
            val _argCount: Int = 3
            val _stmt: RoomSQLiteQuery = LiveChannelQueries.acquire(liveChannelDao, _sql, _argCount,
                1,
                _tmpConnectionId
            )

            var _argIndex = 2
            // When isCatchup is 1, only rows with tv_archive '1' are returned. When it is 0, rows
            // with '1' or '0' are returned.
            val _tmp: Int = if (isCatchup) 1 else 0
            _stmt.bindLong(_argIndex, _tmp.toLong())

            _argIndex = 3
            _stmt.bindLong(_argIndex, limit.toLong())

            val _cancellationSignal: CancellationSignal = DBUtil.createCancellationSignal()
            val list = CoroutinesRoom.execute(
                liveChannelDao.db, false, _cancellationSignal,
                RandomLiveChannelsCallable(liveChannelDao, _stmt)
            )
            launchOnMain {
                onDbOperation(list)
            }
        }
    }

    fun getRecentlyAdded(
        limit: Int,
        isCatchup: Boolean,
        isExcludeHidden: Boolean,
        onDbOperation: (List<LiveChannelModel>) -> Unit
    ) {
        scope.launch {
            val liveChannelDao =
                psDatabase.liveChannelDao()

            val _tmpConnectionId: Long = connectionModel.uid
            // SQLite LIKE ignores ASCII case, so names such as "Adult" or "XX" are excluded too.
            // Newest rows by added come first.
            val _sql: String =
                "SELECT * From LiveChannelModel WHERE connectionId = ? AND name NOT LIKE '%xxx%' AND name NOT LIKE '%xx%' AND name NOT LIKE '%adult%' AND name NOT LIKE '%porn%' AND (CASE WHEN (?) THEN tv_archive = '1' ELSE tv_archive = '1' OR tv_archive = '0' END) AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY added DESC LIMIT ?"
            val _argCount: Int = 4
            val _stmt: RoomSQLiteQuery = LiveChannelQueries.acquire(liveChannelDao, _sql, _argCount,
                1, _tmpConnectionId)

            var _argIndex = 2
            val _tmp: Int = if (isCatchup) 1 else 0
            _stmt.bindLong(_argIndex, _tmp.toLong())

            _argIndex = 3
            val _tmp_1: Int = if (isExcludeHidden) 1 else 0
            _stmt.bindLong(_argIndex, _tmp_1.toLong())

            _argIndex = 4
            _stmt.bindLong(_argIndex, limit.toLong())

            val _cancellationSignal: CancellationSignal = DBUtil.createCancellationSignal()
            val list = CoroutinesRoom.execute(
                liveChannelDao.db, false, _cancellationSignal,
                RecentlyAddedCallable(liveChannelDao, _stmt)
            )
            launchOnMain {
                onDbOperation(list)
            }
        }
    }

    fun getRecentlyAddedEPG(
        limit: Int,
        isExcludeHidden: Boolean,
        onDbOperation: (List<LiveChannelWithEpgModel>) -> Unit
    ) {
        scope.launch {
            val liveChannelDao =
                psDatabase.liveChannelDao()

            val _tmpConnectionId: Long = connectionModel.uid
            // The != 'null' test rejects the literal text "null", and != '' rejects empty ids.
            // Rows with an SQL NULL id also fail these comparisons and are dropped.
            val _sql: String =
                "SELECT * From LiveChannelModel WHERE connectionId = ? AND epg_channel_id != 'null' AND epg_channel_id != '' AND name NOT LIKE '%xxx%' AND name NOT LIKE '%xx%' AND name NOT LIKE '%adult%' AND name NOT LIKE '%porn%' AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY added DESC LIMIT ?"
            val _argCount: Int = 3
            // This query has three placeholders because it has no tv_archive filter. Bind order is
            // connectionId, then the hidden flag, then limit.
            val _stmt: RoomSQLiteQuery = LiveChannelQueries.acquire(liveChannelDao, _sql, _argCount,
                1, _tmpConnectionId)

            var _argIndex = 2
            val _tmp: Int = if (isExcludeHidden) 1 else 0
            _stmt.bindLong(_argIndex, _tmp.toLong())

            _argIndex = 3
            _stmt.bindLong(_argIndex, limit.toLong())

            val _cancellationSignal: CancellationSignal = DBUtil.createCancellationSignal()
            val list = CoroutinesRoom.execute(
                liveChannelDao.db, false, _cancellationSignal,
                RecentlyAddedEpgCallable(liveChannelDao, _stmt)
            )
            launchOnMain {
                onDbOperation(list)
            }
        }
    }

    fun getRecentlyAddedEPGDesc(
        limit: Int,
        isExcludeHidden: Boolean,
        onDbOperation: (List<LiveChannelWithEpgDescModel>) -> Unit
    ) {
        scope.launch {
            val liveChannelDao =
                psDatabase.liveChannelDao()

            val _tmpConnectionId: Long = connectionModel.uid
            // The SQL is the same as in getRecentlyAddedEPG. Only the callable and the result
            // model differ.
            val _sql: String =
                ("SELECT * From LiveChannelModel WHERE connectionId = ? AND epg_channel_id != 'null' AND epg_channel_id != '' AND name NOT LIKE '%xxx%' AND name NOT LIKE '%xx%' AND name NOT LIKE '%adult%' AND name NOT LIKE '%porn%' AND (CASE WHEN"
                         + " (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY added DESC LIMIT ?")
            val _argCount: Int = 3
            val _stmt: RoomSQLiteQuery = LiveChannelQueries.acquire(liveChannelDao, _sql, _argCount,
                1, _tmpConnectionId)

            var _argIndex = 2
            val _tmp: Int = if (isExcludeHidden) 1 else 0
            _stmt.bindLong(_argIndex, _tmp.toLong())

            _argIndex = 3
            _stmt.bindLong(_argIndex, limit.toLong())

            val _cancellationSignal: CancellationSignal = DBUtil.createCancellationSignal()
            val list = CoroutinesRoom.execute(
                liveChannelDao.db, false, _cancellationSignal,
                RecentlyAddedEpgDescCallable(liveChannelDao, _stmt)
            )
            launchOnMain {
                onDbOperation(list)
            }
        }
    }

}
