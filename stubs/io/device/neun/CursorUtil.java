package io.device.neun;

import android.database.Cursor;

/** Stand-in: the name under which code in this package calls Room's androidx.room.util.CursorUtil (e = getColumnIndexOrThrow). */
public final class CursorUtil {
    private CursorUtil() {}

    public static int e(Cursor cursor, String name) {
        return androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        return androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    public static int getColumnIndex(Cursor cursor, String name) {
        return androidx.room.util.CursorUtil.getColumnIndex(cursor, name);
    }
}
