package io.device.neun;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stand-in: the cursor functions of an unidentified library that the cursor mappers hand on to: a row as a map of column values, every row, or a row under the keys of a column map. */
public final class CursorFunctions {
    private CursorFunctions() {}

    public interface Function2 {
        Object apply(Object value);
    }

    /** The cursor's current row, by column name. */
    public static Map<String, Object> fromCursor(Cursor cursor) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (String column : cursor.getColumnNames()) row.put(column, valueOf(cursor, cursor.getColumnIndex(column)));
        return row;
    }

    /** Every row from the first, as fromCursor gives it. */
    public static List<Map<String, Object>> mapCursor(Cursor cursor) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (boolean more = cursor.moveToFirst(); more; more = cursor.moveToNext()) rows.add(fromCursor(cursor));
        return rows;
    }

    /** The current row's values of the columns that columnMap names, under its keys. */
    public static Map<Object, Object> mapRow(Map<?, ?> columnMap, Cursor cursor) {
        Map<Object, Object> row = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : columnMap.entrySet()) {
            row.put(entry.getKey(), valueOf(cursor, cursor.getColumnIndex(String.valueOf(entry.getValue()))));
        }
        return row;
    }

    private static Object valueOf(Cursor cursor, int index) {
        if (index < 0) return null;
        switch (cursor.getType(index)) {
            case Cursor.FIELD_TYPE_INTEGER: return cursor.getLong(index);
            case Cursor.FIELD_TYPE_FLOAT: return cursor.getDouble(index);
            case Cursor.FIELD_TYPE_BLOB: return cursor.getBlob(index);
            case Cursor.FIELD_TYPE_NULL: return null;
            default: return cursor.getString(index);
        }
    }
}
