package io.device.neun;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import java.util.List;

import kotlin.coroutines.Continuation;
import androidx.room.CoroutinesRoom;
import androidx.room.util.DBUtil;

/**
 * Reads the names of favourite channels, which a refresh carries over to the new rows.
 */
public final class ChannelDao {
    public final RoomDatabase db;

    public ChannelDao(PSDatabase db) {
        this.db = db;
    }

    /**
     * The names of the connection's favourite live channels.
     */
    public final Object fetchFavMovies(final long connectionId, final Continuation<? super List<String>> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT name FROM LiveChannelModel WHERE connectionId = ? AND favourite = ?", 2);
        acquire.bindLong(1, connectionId);
        acquire.bindLong(2, 1);
        return CoroutinesRoom.execute(this.db, false, DBUtil.createCancellationSignal(), new ColumnStringsCallable(this, acquire), continuation);
    }
}
