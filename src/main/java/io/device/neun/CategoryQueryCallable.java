package io.device.neun;

import androidx.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel;
import com.dorvobex.purplesdk.sdknums.PSStreamType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs a category query and maps each row to a {@link CategoryModel}.
 */
public final class CategoryQueryCallable implements Callable {
    /**
     * Raw Callable, so call returns Object; the result is always a List of CategoryModel.
     */
    public final CategoryDao2 database;
    public final RoomSQLiteQuery query;

    public CategoryQueryCallable(CategoryDao2 database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public final Object call() {
        // The cursor and the query are both released in the finally block, even when a row fails
        // to map.
        final Cursor cursor = DbUtil.query(database.db, query, false, null);
        try {
            // Column positions are looked up once, before the loop, rather than per row.
            final int uidColumnIndex = CursorColumns.columnIndex(cursor, "uid");
            final int connectionIdColumnIndex = CursorColumns.columnIndex(cursor, "connectionId");
            final int categoryIndexColumnIndex = CursorColumns.columnIndex(cursor, "categoryIndex");
            final int categoryIdColumnIndex = CursorColumns.columnIndex(cursor, "categoryId");
            final int countryIndexColumnIndex = CursorColumns.columnIndex(cursor, "countryIndex");
            final int categoryNameColumnIndex = CursorColumns.columnIndex(cursor, "categoryName");
            final int streamTypeColumnIndex = CursorColumns.columnIndex(cursor, "streamType");
            final int countryNameColumnIndex = CursorColumns.columnIndex(cursor, "countryName");
            final int countryCodeColumnIndex = CursorColumns.columnIndex(cursor, "countryCode");
            final int categoryImageColumnIndex = CursorColumns.columnIndex(cursor, "categoryImage");
            final int countryNameByCatIdColumnIndex = CursorColumns.columnIndex(cursor, "countryNameByCatId");
            final int countryCodeByCatIdColumnIndex = CursorColumns.columnIndex(cursor, "countryCodeByCatId");
            final int parental_controlColumnIndex = CursorColumns.columnIndex(cursor, "parental_control");
            final int isCatchupCategoryColumnIndex = CursorColumns.columnIndex(cursor, "isCatchupCategory");
            final int hiddenColumnIndex = CursorColumns.columnIndex(cursor, "hidden");
            // getCount only sizes the list. A query with no rows returns an empty list, not null.
            List<CategoryModel> categories = new ArrayList<CategoryModel>(cursor.getCount());
            while (cursor.moveToNext()) {
                final long uid;
                // Numeric columns are read without an isNull check.
                uid = cursor.getLong(uidColumnIndex);
                final long connectionId;
                connectionId = cursor.getLong(connectionIdColumnIndex);
                final int categoryIndex;
                categoryIndex = cursor.getInt(categoryIndexColumnIndex);
                final String categoryId;
                // Text columns map SQL NULL to a null field instead of calling getString on it.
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
                final boolean parental_control;
                // Booleans are stored as integers and any nonzero value counts as true, so 2 maps
                // to true.
                final int tmp = cursor.getInt(parental_controlColumnIndex);
                parental_control = tmp != 0;
                final boolean isCatchupCategory;
                final int tmp_1 = cursor.getInt(isCatchupCategoryColumnIndex);
                isCatchupCategory = tmp_1 != 0;
                final boolean hidden;
                final int tmp_2 = cursor.getInt(hiddenColumnIndex);
                hidden = tmp_2 != 0;
                // Arguments are positional. Many are Strings, so swapping two of them still
                // compiles and silently mixes up fields.
                final CategoryModel item = new CategoryModel(uid, connectionId, categoryIndex, categoryId, countryIndex, categoryName, streamType, countryName, countryCode, categoryImage, countryNameByCatId, countryCodeByCatId, parental_control, isCatchupCategory, hidden);
                categories.add(item);
            }
            return categories;
        } finally {
            cursor.close();
            // Runs after the cursor is closed, on both the normal path and the exception path.
            query.release();
        }
    }
}
