/*
 * Runs a prepared Room query against the database held by a CategoryDao and turns every result row
 * into a CategoryModel. Column positions are looked up once by name before any row is read. Each
 * row is then read field by field: nullable text columns are checked before reading, the stream
 * type string goes through StreamTypeConverter, and integer flags become booleans. call() returns
 * the finished list, and the cursor and query are released whether or not reading succeeds.
 */
package io.device.neun;

import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel;
import com.dorvobex.purplesdk.sdknums.PSStreamType;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import androidx.room.util.CursorUtil;

public final class CategoryCursorLoader implements Callable {
   /**
    * Only its db field is used, as the database the query runs on.
    */
   public final CategoryDao database;
   public final RoomSQLiteQuery query;

   public CategoryCursorLoader(CategoryDao database, RoomSQLiteQuery query) {
      this.database = database;
      this.query = query;
   }

   @Override
   public final Object call() {
      // The false argument asks DBUtil not to copy the cursor into memory first, and null means no
      // cancellation signal is passed.
      Cursor cursor = DBUtil.query(database.db, this.query, false, null);

      ArrayList result;
      try {
         // Each lookup throws IllegalArgumentException if the result lacks that column, so the
         // query must return all fifteen names below; the finally block still closes the cursor
         // when one is missing.
         int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
         int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
         int _cursorIndexOfCategoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryIndex");
         int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
         int _cursorIndexOfCountryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "countryIndex");
         int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(cursor, "categoryName");
         int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(cursor, "streamType");
         int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(cursor, "countryName");
         int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(cursor, "countryCode");
         int _cursorIndexOfCategoryImage = CursorUtil.getColumnIndexOrThrow(cursor, "categoryImage");
         int _cursorIndexOfCountryNameByCatId = CursorUtil.getColumnIndexOrThrow(cursor, "countryNameByCatId");
         int _cursorIndexOfCountryCodeByCatId = CursorUtil.getColumnIndexOrThrow(cursor, "countryCodeByCatId");
         int _cursorIndexOfParenthesisTextOn = CursorUtil.getColumnIndexOrThrow(cursor, "parental_control");
         int _cursorIndexOfCatchupCategory = CursorUtil.getColumnIndexOrThrow(cursor, "isCatchupCategory");
         int _cursorIndexOfIsHiddenCategory = CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
         // Sized to the row count up front. With no rows the loop is skipped and an empty list,
         // not null, is returned.
         ArrayList _result = new ArrayList(cursor.getCount());

         while(cursor.moveToNext()) {
            long _tmpUid = cursor.getLong(_cursorIndexOfUid);
            long _tmpConnectionId = cursor.getLong(_cursorIndexOfConnectionId);
            int _tmpCategoryIndex = cursor.getInt(_cursorIndexOfCategoryIndex);
            String _tmpCategoryId;
            // Text columns may hold SQL NULL, so isNull is checked first and null is stored
            // instead of calling getString.
            if (cursor.isNull(_cursorIndexOfCategoryId)) {
               _tmpCategoryId = null;
            } else {
               _tmpCategoryId = cursor.getString(_cursorIndexOfCategoryId);
            }

            int _tmpCountryIndex = cursor.getInt(_cursorIndexOfCountryIndex);
            String _tmpCategoryName;
            if (cursor.isNull(_cursorIndexOfCategoryName)) {
               _tmpCategoryName = null;
            } else {
               _tmpCategoryName = cursor.getString(_cursorIndexOfCategoryName);
            }

            String _tmp;
            if (cursor.isNull(_cursorIndexOfStreamType)) {
               _tmp = null;
            } else {
               _tmp = cursor.getString(_cursorIndexOfStreamType);
            }

            // Converted even when the column is null, so StreamTypeConverter decides what a null
            // stream type becomes.
            PSStreamType _tmpStreamType = StreamTypeConverter.toStreamType(_tmp);
            String _tmpCountryName;
            if (cursor.isNull(_cursorIndexOfCountryName)) {
               _tmpCountryName = null;
            } else {
               _tmpCountryName = cursor.getString(_cursorIndexOfCountryName);
            }

            String _tmpCountryCode;
            if (cursor.isNull(_cursorIndexOfCountryCode)) {
               _tmpCountryCode = null;
            } else {
               _tmpCountryCode = cursor.getString(_cursorIndexOfCountryCode);
            }

            String _tmpCategoryImage;
            if (cursor.isNull(_cursorIndexOfCategoryImage)) {
               _tmpCategoryImage = null;
            } else {
               _tmpCategoryImage = cursor.getString(_cursorIndexOfCategoryImage);
            }

            String _tmpCountryNameByCatId;
            if (cursor.isNull(_cursorIndexOfCountryNameByCatId)) {
               _tmpCountryNameByCatId = null;
            } else {
               _tmpCountryNameByCatId = cursor.getString(_cursorIndexOfCountryNameByCatId);
            }

            String _tmpCountryCodeByCatId;
            if (cursor.isNull(_cursorIndexOfCountryCodeByCatId)) {
               _tmpCountryCodeByCatId = null;
            } else {
               _tmpCountryCodeByCatId = cursor.getString(_cursorIndexOfCountryCodeByCatId);
            }

            // Flags are stored as integers: any nonzero value such as 1 or 2 gives true, and 0
            // gives false. The column parental_control feeds the parental control flag and the
            // column hidden feeds the hidden flag.
            boolean _tmpIsParentalControl = cursor.getInt(_cursorIndexOfParenthesisTextOn) != 0;
            boolean _tmpIsCatchupCategory = cursor.getInt(_cursorIndexOfCatchupCategory) != 0;
            boolean _tmpIsHiddenCategory = cursor.getInt(_cursorIndexOfIsHiddenCategory) != 0;
            // Arguments must stay in the order of CategoryModel's constructor. Swapping two of the
            // same type, such as the two country name strings, would still compile but would fill
            // the wrong fields.
            _result.add(new CategoryModel(_tmpUid, _tmpConnectionId, _tmpCategoryIndex, _tmpCategoryId, _tmpCountryIndex, _tmpCategoryName, _tmpStreamType, _tmpCountryName, _tmpCountryCode, _tmpCategoryImage, _tmpCountryNameByCatId, _tmpCountryCodeByCatId, _tmpIsParentalControl, _tmpIsCatchupCategory, _tmpIsHiddenCategory));
         }

         result = _result;
      } finally {
         cursor.close();
         // Hands the query back to Room's pool on every call, including one that throws, so this
         // loader's query should not be run again.
         this.query.release();
      }

      return result;
   }
}
