package io.device.neun

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdknums.PSStreamType

/**
 * A connection's stream lists by name, read from the stores that hold them (RefreshVodCountsJob
 * keeps them across a re-import): favourites and the newest rows from the type's table, recently
 * watched from the play history.
 */
class StreamRepository(private val database: PSDatabase) {

    suspend fun getFavouriteStreams(connectionId: Long, type: PSStreamType, isExcludeHidden: Boolean): ArrayList<String> =
        database.names(
            "SELECT name FROM ${PlaylistParser.tableOf(type)} WHERE connectionId = ? AND favourite = 1" +
                if (isExcludeHidden) " AND hidden = 0" else "",
            connectionId
        )

    suspend fun getRecentlyWatchedStreams(connectionId: Long, type: PSStreamType): ArrayList<String> =
        database.historyDao().getLastPlayedList(connectionId, type).mapNotNullTo(ArrayList()) { it.play_name }

    /** The 50 rows stored last. */
    suspend fun getRecentStreams(connectionId: Long, type: PSStreamType): ArrayList<String> =
        database.names("SELECT name FROM ${PlaylistParser.tableOf(type)} WHERE connectionId = ? ORDER BY uid DESC LIMIT 50", connectionId)
}
