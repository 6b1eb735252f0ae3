/*
 * Adapts CursorFunctions.mapRow to Function2, so each cursor passed in is mapped with the column
 * map fixed at construction.
 */
package io.device.neun;

import android.database.Cursor;

import java.util.Map;

public final class CursorRowMapper implements CursorFunctions.Function2 {
    public final Map columnMap;

    public CursorRowMapper(Map columnMap) {
        this.columnMap = columnMap;
    }

    public static CursorFunctions.Function2 create(Map columnMap) {
        return new CursorRowMapper(columnMap);
    }

    @Override
    public final Object apply(Object cursor) {
        // The argument must be a Cursor, or the cast throws.
        return CursorFunctions.mapRow(columnMap, (Cursor) cursor);
    }
}
