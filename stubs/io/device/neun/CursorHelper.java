package io.device.neun;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/** Stand-in: the renamed name under which the code calls Room's CursorUtil.getColumnIndex. */
public final class CursorHelper {
    private CursorHelper() {}

    public static int getColumnIndex(Cursor cursor, String name) {
        return CursorUtil.getColumnIndex(cursor, name);
    }
}
