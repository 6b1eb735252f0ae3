/*
 * Runs a Room query and collects the first column of every row into a list of strings. SQL NULL
 * values are kept as null elements. The cursor and statement are released in finally.
 */
package io.device.neun;

import androidx.room.RoomSQLiteQuery;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.util.DBUtil;

public final class StringListLoader implements Callable<List<String>> {
    public final LiveChannelDao dao;

    public final RoomSQLiteQuery statement;

    public StringListLoader(LiveChannelDao dao, RoomSQLiteQuery roomSql) {
        this.dao = dao;
        this.statement = roomSql;
    }

    @Override
    public List<String> call() {
        Cursor c = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // The list is presized to the cursor's row count, so it never has to grow during the
            // loop.
            List<String> result = new ArrayList<>(c.getCount());
            while (c.moveToNext()) {
                String item;
                // Only column 0 is read, and a NULL there adds a null element instead of skipping
                // the row.
                if (c.isNull(0)) {
                    item = null;
                } else {
                    item = c.getString(0);
                }
                result.add(item);
            }
            return result;
        } finally {
            // This runs on both the success and the exception path, and the cursor is closed
            // before the statement is released.
            c.close();
            this.statement.release();
        }
    }
}
