/*
 * Takes a pooled RoomSQLiteQuery with forTable argument slots, binds id at 1-based position
 * forColumn and returns it unrun.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder;

import androidx.room.RoomSQLiteQuery;
import io.device.neun.LiveChannelDao;

public abstract class DaoStatementBinder {

    public static RoomSQLiteQuery prepareStatement(final LiveChannelDao dao, String query, int forTable, int forColumn, long id) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(query, forTable);
        _statement.bindLong(forColumn, id);
        return _statement;
    }
}
