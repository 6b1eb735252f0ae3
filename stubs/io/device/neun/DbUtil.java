package io.device.neun;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

/** Stand-in: the renamed name under which the code calls Room's androidx.room.util.DBUtil. */
public final class DbUtil {
    private DbUtil() {}

    public static Cursor query(RoomDatabase db, SupportSQLiteQuery query, boolean maybeCopy, CancellationSignal signal) {
        return DBUtil.query(db, query, maybeCopy, signal);
    }

    public static CancellationSignal createCancellationSignal() {
        return DBUtil.createCancellationSignal();
    }
}
