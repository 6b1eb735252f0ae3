package io.device.neun;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class StringColumnQuery implements Callable {
    public final CategoryDao dao;
    public final SupportSQLiteQuery query;

    public StringColumnQuery(final CategoryDao categoryDao, final SupportSQLiteQuery supportSQLiteQuery) {
        this.dao = categoryDao;
        this.query = supportSQLiteQuery;
    }

    @Override
    public final Object call() {
        final RoomDatabase database = this.dao.roomDatabase;
        final SupportSQLiteQuery query = this.query;
        final Cursor cursor = DBUtil.f(database, query, false, null);
        try {
            final ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Only the first column is read; an SQL NULL becomes a null element.
                list.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return list;
        }
        finally {
            // The cursor is closed and the query released even if reading throws.
            cursor.close();
            query.release();
        }
    }
}
