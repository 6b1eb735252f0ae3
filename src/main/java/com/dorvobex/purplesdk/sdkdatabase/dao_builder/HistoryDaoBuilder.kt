package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The played items of the connection: each method runs in scope and hands its result to
 * onDbOperation through launchOnMain.
 */
class HistoryDaoBuilder(private val scope: CoroutineScope, private val psDatabase: PSDatabase, private val connectionModel: ConnectionInfoModel) {
    fun getLastPlayedList(streamType: PSStreamType, onDbOperation: (List<HistoryModel>?) -> Unit) {
        scope.launch {
            val history = psDatabase.historyDao().getLastPlayedList(connectionModel.uid, streamType)
            launchOnMain { onDbOperation(history) }
        }
    }

    fun clearHistoryByStream(streamType: PSStreamType, onDbOperation: () -> Unit = {}) {
        scope.launch {
            psDatabase.historyDao().clearHistoryByStream(connectionModel.uid, streamType)
            launchOnMain { onDbOperation() }
        }
    }

    fun getHistoryByStreamId(streamId: String, onDbOperation: (HistoryModel?) -> Unit) {
        scope.launch {
            val history = psDatabase.historyDao().getHistoryByStreamId(connectionModel.uid, streamId)
            launchOnMain { onDbOperation(history) }
        }
    }

    fun getHistoryBySeriesId(seriesId: String, onDbOperation: (HistoryModel?) -> Unit) {
        scope.launch {
            val history = psDatabase.historyDao().getHistoryBySeriesId(connectionModel.uid, seriesId)
            launchOnMain { onDbOperation(history) }
        }
    }

    /**
     * Stores the new position and play time of the history row uid.
     */
    fun updateMovieSeriesHistory(uid: Long, currentLength: String, lastWatchAt: String, streamId: String, onDbOperation: () -> Unit) {
        scope.launch {
            psDatabase.historyDao().updateMovieSeriesHistory(uid, currentLength, lastWatchAt, streamId)
            launchOnMain { onDbOperation() }
        }
    }

    fun insert(history: HistoryModel, onDbOperation: () -> Unit) {
        scope.launch {
            psDatabase.historyDao().insert(history)
            launchOnMain { onDbOperation() }
        }
    }
}
