/*
 * Runs a prepared Room query against the database held by a CategoryDao2 and turns every result
 * row into a CategoryModel, returning them as a list. The constructor only stores the DAO and the
 * query, and all the work happens in call(). call() opens a cursor, looks up the fifteen column
 * positions by name once, then walks the rows. For each row it reads the nullable text columns
 * with explicit null checks, converts the stream type name through StreamTypeConverter and maps
 * 0/non-zero integers to booleans. The cursor is closed and the query released when call() ends,
 * whether it succeeded or threw.
 */
package io.device.neun;

import androidx.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel;
import com.dorvobex.purplesdk.sdknums.PSStreamType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Runs a category query and maps each row to a {@link CategoryModel}.
 */
public final class CategoryQueryCallable implements Callable {
    /**
     * Only its db field is used, as the database the query runs on.
     */
    public final CategoryDao2 database;
    /**
     * Released in the finally block of call(), so it is handed back after the first call
     * completes.
     */
    public final RoomSQLiteQuery query;

    public CategoryQueryCallable(CategoryDao2 database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    /**
     * Returns a List of CategoryModel typed as Object, because the class implements the raw
     * Callable, so callers must cast the result.
     */
    @Override
    public final Object call() {
        // false asks DBUtil not to copy the cursor into memory, and the null argument means there
        // is no cancellation signal.
        final Cursor cursor = DBUtil.query(database.db, query, false, null);
        try {
            // getColumnIndexOrThrow fails if the query did not select a column with this exact
            // name, so the SQL must return all fifteen columns. Because the lookup is already
            // inside try, the cursor is still closed when that happens.
            final int uidColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            final int connectionIdColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            final int categoryIndexColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryIndex");
            final int categoryIdColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
            final int countryIndexColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "countryIndex");
            final int categoryNameColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryName");
            final int streamTypeColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "streamType");
            final int countryNameColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "countryName");
            final int countryCodeColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "countryCode");
            final int categoryImageColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryImage");
            final int countryNameByCatIdColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "countryNameByCatId");
            final int countryCodeByCatIdColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "countryCodeByCatId");
            final int parental_controlColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parental_control");
            final int isCatchupCategoryColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isCatchupCategory");
            final int hiddenColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
            // The list is presized from the row count. An empty result gives an empty list, never
            // null.
            List<CategoryModel> categories = new ArrayList<CategoryModel>(cursor.getCount());
            while (cursor.moveToNext()) {
                // uid, connectionId, categoryIndex and countryIndex are read without an isNull
                // check, unlike the text columns.
                final long uid;
                uid = cursor.getLong(uidColumnIndex);
                final long connectionId;
                connectionId = cursor.getLong(connectionIdColumnIndex);
                final int categoryIndex;
                categoryIndex = cursor.getInt(categoryIndexColumnIndex);
                final String categoryId;
                // Each text column is tested with isNull first, so a SQL NULL becomes a Java null.
                if (cursor.isNull(categoryIdColumnIndex)) {
                    categoryId = null;
                } else {
                    categoryId = cursor.getString(categoryIdColumnIndex);
                }
                final int countryIndex;
                countryIndex = cursor.getInt(countryIndexColumnIndex);
                final String categoryName;
                if (cursor.isNull(categoryNameColumnIndex)) {
                    categoryName = null;
                } else {
                    categoryName = cursor.getString(categoryNameColumnIndex);
                }
                final String streamTypeName;
                if (cursor.isNull(streamTypeColumnIndex)) {
                    streamTypeName = null;
                } else {
                    streamTypeName = cursor.getString(streamTypeColumnIndex);
                }
                // The stored name, possibly null, is converted to the enum by
                // StreamTypeConverter.toStreamType.
                final PSStreamType streamType = StreamTypeConverter.toStreamType(streamTypeName);
                final String countryName;
                if (cursor.isNull(countryNameColumnIndex)) {
                    countryName = null;
                } else {
                    countryName = cursor.getString(countryNameColumnIndex);
                }
                final String countryCode;
                if (cursor.isNull(countryCodeColumnIndex)) {
                    countryCode = null;
                } else {
                    countryCode = cursor.getString(countryCodeColumnIndex);
                }
                final String categoryImage;
                if (cursor.isNull(categoryImageColumnIndex)) {
                    categoryImage = null;
                } else {
                    categoryImage = cursor.getString(categoryImageColumnIndex);
                }
                final String countryNameByCatId;
                if (cursor.isNull(countryNameByCatIdColumnIndex)) {
                    countryNameByCatId = null;
                } else {
                    countryNameByCatId = cursor.getString(countryNameByCatIdColumnIndex);
                }
                final String countryCodeByCatId;
                if (cursor.isNull(countryCodeByCatIdColumnIndex)) {
                    countryCodeByCatId = null;
                } else {
                    countryCodeByCatId = cursor.getString(countryCodeByCatIdColumnIndex);
                }
                // Booleans are stored as integers: 0 gives false and any other value gives true,
                // for example 1 → true and 2 → true.
                final boolean parental_control;
                final int tmp = cursor.getInt(parental_controlColumnIndex);
                parental_control = tmp != 0;
                final boolean isCatchupCategory;
                final int tmp_1 = cursor.getInt(isCatchupCategoryColumnIndex);
                isCatchupCategory = tmp_1 != 0;
                final boolean hidden;
                final int tmp_2 = cursor.getInt(hiddenColumnIndex);
                hidden = tmp_2 != 0;
                // The arguments are positional, so their order must match the CategoryModel
                // constructor. Swapping two String columns would compile and silently mix up
                // fields.
                final CategoryModel item = new CategoryModel(uid, connectionId, categoryIndex, categoryId, countryIndex, categoryName, streamType, countryName, countryCode, categoryImage, countryNameByCatId, countryCodeByCatId, parental_control, isCatchupCategory, hidden);
                categories.add(item);
            }
            return categories;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
