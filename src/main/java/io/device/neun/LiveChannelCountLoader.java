package io.device.neun;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

/**
 * Runs a COUNT(*) query once and returns its single value; a query that yields no row counts 0.
 * The finally block releases the statement, so an instance serves one call.
 */
public final class LiveChannelCountLoader implements Callable<Long> {
    public final RoomDatabase database;
    public final RoomSQLiteQuery statement;

    public LiveChannelCountLoader(LiveChannelDao dao, RoomSQLiteQuery statement) {
        this(dao.database, statement);
    }

    /** For the counts of the other tables, which share this reading. */
    public LiveChannelCountLoader(RoomDatabase database, RoomSQLiteQuery statement) {
        this.database = database;
        this.statement = statement;
    }

    @Override
    public Long call() {
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0L;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
