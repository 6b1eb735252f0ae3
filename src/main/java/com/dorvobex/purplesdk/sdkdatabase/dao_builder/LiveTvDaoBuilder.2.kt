package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgDescModel
import com.dorvobex.purplesdk.sdknums.PSSortOption
import io.device.neun.CancellationProvider
import io.device.neun.CategoryCountQuery
import io.device.neun.ChannelStreamIdQuery
import io.device.neun.EpgGroupQuery
import io.device.neun.LiveChannelQuery
import io.device.neun.StreamChannelQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Every public call launches on scope and reports through its callback, so results arrive
 * asynchronously and never return directly.
 */
class LiveTvDaoBuilder {
    // Every DB query is scoped by this connection's UID.
    private val connectionModel: ConnectionInfoModel

    private val psDatabase: PSDatabase
    private val scope: CoroutineScope

    fun getChannelFromHistory(
        streamId: String, categoryId: String, onDbOperation: (LiveChannelModel?) -> Unit
    ) {
        scope.launch {
            val liveChannelDaoImpl = psDatabase.liveChannelDao()
            val connectionId: Long = connectionModel.uid
            // The second argument to acquire is the placeholder count and must match the number of
            // ? marks.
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
            val _cancellationSignal: CancellationSignal? = CancellationProvider.createSignal()
            // Passing false runs the read outside a transaction. The signal lets Room cancel the
            // query when this coroutine is cancelled.
            val _result: LiveChannelModel? = CoroutinesRoom.execute(
                liveChannelDaoImpl.database,
                false,
                _cancellationSignal,
                LiveChannelQuery(
                    liveChannelDaoImpl, _statement
                )
            )
            // The result is handed back through launchOnMain instead of being passed straight to
            // the callback from this coroutine.
            launchOnMain {
                onDbOperation(_result)
            }
        }
    }

    fun getChannelsStreamIdFromCategory(
        categoryId: String, sortOption: PSSortOption, onDbOperation: (List<String>) -> Unit
    ) {
        scope.launch {
            val liveChannelDaoImpl = psDatabase.liveChannelDao()
            val connectionId: Long = connectionModel.uid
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
            // The same enum name is bound to slots 3 to 6, one per CASE in the ORDER BY. Dropping
            // any bind leaves that slot NULL and disables its sort.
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
            val _cancellationSignal: CancellationSignal? = CancellationProvider.createSignal()
            val _result: List<String> =
                CoroutinesRoom.execute(
                    liveChannelDaoImpl.database,
                    false,
                    _cancellationSignal,
                    ChannelStreamIdQuery(
                        liveChannelDaoImpl, _statement
                    )
                )
            launchOnMain {
                onDbOperation(_result)
            }
        }
    }

    fun getEPGGroupByEpgChannelId(
        limit: Int,
        isExcludeHidden: Boolean,
        onDbOperation: (List<LiveChannelWithEpgDescModel>?) -> Unit
    ) {
        scope.launch {
            val liveChannelDaoImpl = psDatabase.liveChannelDao()
            val connectionId: Long = connectionModel.uid
            val _statement: RoomSQLiteQuery =
                RoomSQLiteQuery.acquire(
                    "SELECT * From LiveChannelModel WHERE connectionId = ? AND epg_channel_id != 'null' AND epg_channel_id != '' AND name NOT LIKE '%xxx%' AND name NOT LIKE '%xx%' AND name NOT LIKE '%adult%' AND name NOT LIKE '%porn%' AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY added DESC LIMIT ?",
                    3
                )
            var _argIndex = 1
            _statement.bindLong(_argIndex, connectionId)
            _argIndex = 2
            // SQLite has no boolean binding, so the flag is bound as 1 or 0 for the CASE WHEN (?)
            // test.
            val _tmp: Int = if (isExcludeHidden) 1 else 0
            _statement.bindLong(_argIndex, _tmp.toLong())
            _argIndex = 3
            // In SQLite a negative LIMIT means no limit, and 0 returns an empty list.
            _statement.bindLong(_argIndex, limit.toLong())
            val _cancellationSignal: CancellationSignal? = CancellationProvider.createSignal()
            val _result: List<LiveChannelWithEpgDescModel> =
                CoroutinesRoom.execute(
                    liveChannelDaoImpl.database,
                    false,
                    _cancellationSignal,
                    EpgGroupQuery(
                        liveChannelDaoImpl, _statement
                    )
                )
            launchOnMain {
                onDbOperation(_result)
            }
        }
    }

    @Deprecated("Deprecated after v-1.1.99 : Use {@link #searchAndSortByCategoryCount}")
    fun getLiveTvByCategoryDateSortedCount(
        category_id: String,
        onDbOperation: (Long?) -> Unit
    ) {
        scope.launch {
            val liveChannelDaoImpl = psDatabase.liveChannelDao()
            val connectionId: Long = connectionModel.uid
            val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(
                "SELECT COUNT(*) From LiveChannelModel WHERE category_id = ? AND connectionId = ?",
                2
            )
            // This query lists category_id before connectionId, so the bind order is reversed
            // compared with the other queries.
            var _argIndex = 1
            if (category_id == null) {
                _statement.bindNull(_argIndex)
            } else {
                _statement.bindString(_argIndex, category_id)
            }
            _argIndex = 2
            _statement.bindLong(_argIndex, connectionId)
            val _cancellationSignal: CancellationSignal? = CancellationProvider.createSignal()
            val _result: Long =
                CoroutinesRoom.execute(
                    liveChannelDaoImpl.database,
                    false,
                    _cancellationSignal,
                    CategoryCountQuery(
                        liveChannelDaoImpl, _statement
                    )
                )
            launchOnMain {
                onDbOperation(_result)
            }
        }
    }

    fun getLiveTvByStreamId(
        streamId: String, isExcludeHidden: Boolean, onDbOperation: (LiveChannelModel?) -> Unit?
    ) {
        scope.launch {
            val liveChannelDaoImpl = psDatabase.liveChannelDao()
            val connectionId: Long = connectionModel.uid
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
            val _cancellationSignal: CancellationSignal? = CancellationProvider.createSignal()
            val _result: LiveChannelModel? =
                CoroutinesRoom.execute(
                    liveChannelDaoImpl.database,
                    false,
                    _cancellationSignal,
                    StreamChannelQuery(
                        liveChannelDaoImpl, _statement
                    )
                )
            launchOnMain {
                onDbOperation(_result)
            }
        }
    }

}
