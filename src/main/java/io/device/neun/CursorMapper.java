/*
 * Singleton adapter that casts its argument to an Android Cursor, passes it to
 * CursorFunctions.fromCursor and returns that result.
 */
package io.device.neun;

import android.database.Cursor;

public final class CursorMapper implements CursorFunctions.Function2 {
    public static final CursorMapper INSTANCE = new CursorMapper();

    public static CursorFunctions.Function2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        return CursorFunctions.fromCursor((Cursor) obj);
    }
}
