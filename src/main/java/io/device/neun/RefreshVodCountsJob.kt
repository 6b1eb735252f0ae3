/*
 * Rebuilds the VOD rows for the session's current account and records how many were imported. The
 * steps run strictly in sequence: the saved favourite, watched and recent lists are read, the old
 * rows are deleted, the stream is parsed with those lists, the count is stored, and only then is
 * completion posted.
 */
package io.device.neun

import androidx.room.CoroutinesRoom
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import java.io.InputStream

/** Re-imports the VOD streams from [stream], stores the resulting count and calls [onComplete] on the main thread. */
class RefreshVodCountsJob(
    private val session: SessionRepository,
    private val stream: InputStream,
    private val onComplete: () -> Unit,
) {

    suspend fun run() {
        val connId = session.connection.account.uid
        val favVodList = session.streamRepository.getFavouriteStreams(connId, PSStreamType.VOD, false)
        val watchedVodList = session.streamRepository.getRecentlyWatchedStreams(connId, PSStreamType.VOD)
        val recentVodList = session.streamRepository.getRecentStreams(connId, PSStreamType.VOD)

        val vodDao = session.database.channelSender()
        // The delete runs inside a Room transaction and is awaited before parsing starts, so
        // freshly parsed rows are not removed.
        CoroutinesRoom.execute(vodDao.db, true, DeleteVodsCallable(vodDao, connId))

        val vodCount = PlaylistParser.readVodStreams(
            session.database,
            stream,
            connId,
            favVodList,
            watchedVodList,
            recentVodList,
            true,
        )
        val refreshDataModel = RefreshDataModel()
        refreshDataModel.connectionId = connId
        refreshDataModel.streamType = PSStreamType.VOD
        refreshDataModel.count = vodCount
        session.database.databaseProvider2().insertRefreshData(refreshDataModel)

        launchOnMain(MainThreadRefreshBlock(onComplete))
    }
}
