/*
 * Handles a connection-info response on a coroutine. Each of four outcomes posts its own block to
 * the main thread, handing it the callback: a null body, a body with a "data" array, a body
 * without one, and a thrown exception. On the data path, parsed channels are saved through
 * ConnectionDao first. The stored current connection is then reloaded by uid and cached as JSON in
 * preferences, before ListSizeReporter is posted.
 */
package io.device.neun

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import androidx.room.util.createCancellationSignal

class ConnectionInfoCoroutine(
    private val repository: SessionRepository,
    private val rawJson: String?,
    private val callback: (ConnectionInfoData?) -> Unit
) {
    suspend fun run() {
        try {
            // A null body skips parsing entirely and goes straight to ResetLoginBlock.
            if (rawJson == null) {
                launchOnMain(ResetLoginBlock(callback, null))
            } else {
                // Malformed JSON throws here and ends in the catch below, which posts
                // RetryLoginBlock.
                val root = JSONObject(rawJson)
                val dataArray = root.optJSONArray("data")
                if (dataArray != null) {
                    val channels = ChannelMapper.toConnectionInfoList(dataArray)
                    // An empty list saves nothing; otherwise the whole list is saved with the
                    // first channel's loginCode.
                    if (channels.isNotEmpty()) {
                        (repository.database.database() as ConnectionDao)
                            .saveConnections(channels, channels[0].loginCode)
                    }

                    // Runs only when a current connection is stored; its uid selects the row to
                    // reload.
                    if (PreferenceStore.hasConnectionInfo()) {
                        val dao = repository.database.database() as ConnectionDao
                        val uid = PreferenceStore.currentConnectionInfo().uid
                        val query = RoomSQLiteQuery.acquire(
                            "SELECT * From ConnectionInfoModel WHERE uid = ?",
                            1
                        )
                        // Binds the uid to the single placeholder at index 1, since SQLite
                        // parameters are 1-based.
                        query.bindLong(1, uid)
                        val cinfoModel = CoroutinesRoom.execute(
                            dao.database,
                            false,
                            createCancellationSignal(),
                            ConnectionQueryCallable(dao, query)
                        )
                        // If no row matches, the stored preference value is left unchanged.
                        if (cinfoModel != null) {
                            PreferenceStore.prefEditor.putString(
                                "PS_KEY_CONNECTION_INFO_MODEL",
                                Gson().toJson(cinfoModel)
                            )
                            // commit() writes synchronously, so the value is persisted before the
                            // reporter block is posted.
                            PreferenceStore.prefEditor.commit()
                        }
                    }

                    @Suppress("UNCHECKED_CAST")
                    launchOnMain(ListSizeReporter(channels, null, callback) as suspend CoroutineScope.() -> Unit)
                } else {
                    val error = JsonUtils.getString(root, "error")
                    // The match ignores case but otherwise must be exact. Only this message
                    // triggers the transaction; any other error just posts ShowErrorBlock.
                    if (error.equals("Playlist not found for this Mac Address", true)) {
                        val dao = repository.database.database() as ConnectionDao
                        // Passing true runs TransactionCallable inside a Room transaction.
                        CoroutinesRoom.execute(dao.database, true, TransactionCallable(dao))
                    }
                    launchOnMain(ShowErrorBlock(callback, null))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Exceptions from parsing, the DAO or preferences all end up here.
            launchOnMain(RetryLoginBlock(callback, null))
        }
    }
}
