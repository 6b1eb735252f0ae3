package io.device.neun;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/** Stand-in: the renamed name under which the code calls Room's CursorUtil (e = getColumnIndexOrThrow). */
public final class kp1 {
    private kp1() {}

    public static int e(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
