package io.device.neun;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/** Stand-in: the renamed name under which the code calls Room's CursorUtil.getColumnIndexOrThrow (indexOf, columnIndex). */
public final class CursorColumns {
    private CursorColumns() {}

    public static int indexOf(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    public static int columnIndex(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
