/*
 * Runs a Room query against the DAO's database and returns the first column of every row as a
 * string list, keeping SQL NULL as null.
 */
package io.device.neun;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.RoomDatabase;

public final class StringColumnQuery implements Callable<List<String>> {
    public final CategoryDao dao;
    public final RoomSQLiteQuery query;

    public StringColumnQuery(final CategoryDao categoryDao, final RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = categoryDao;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final List<String> call() {
        final RoomDatabase database = this.dao.db;
        final RoomSQLiteQuery query = this.query;
        final Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Sizing the list to the row count avoids regrowth.
            final ArrayList<String> list = new ArrayList<String>(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return list;
        }
        finally {
            cursor.close();
            query.release();
        }
    }
}
