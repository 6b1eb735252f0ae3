/*
 * Shared stateless adapter that casts its argument to a Cursor and hands it to
 * CursorFunctions.mapCursor; a non-Cursor argument fails the cast.
 */
package io.device.neun;

import android.database.Cursor;

public final class CursorMapper2 implements CursorFunctions.Function2 {
    public static final CursorMapper2 INSTANCE = new CursorMapper2();

    public static CursorFunctions.Function2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object cursor) {
        return CursorFunctions.mapCursor((Cursor) cursor);
    }
}
