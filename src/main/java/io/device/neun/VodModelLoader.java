/*
 * Runs a Room query through DBUtil on the database that ChannelSender holds and maps a row into a
 * VodModel with 27 constructor arguments. All 27 column indexes are looked up by name before any
 * row is read, so a missing column throws even when the result is empty. The cursor is closed and
 * the RoomSQLiteQuery released in a finally block, so both happen on every call, including one
 * that throws.
 */
package io.device.neun;

import androidx.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel;

import java.util.concurrent.Callable;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

// Reads the first row of the query as a VodModel, or null when there is none.
public final class VodModelLoader implements Callable {
   /**
    * Only its db field is used, as the database the query runs on.
    */
   public final ChannelSender database;
   /**
    * Released at the end of every call, whether mapping succeeds or throws.
    */
   public final RoomSQLiteQuery statement;

   public VodModelLoader(ChannelSender database, RoomSQLiteQuery statement) {
      this.database = database;
      this.statement = statement;
   }

   @Override
   public final Object call() {
      // The false argument asks DBUtil not to copy the cursor into memory, and null supplies no
      // cancellation signal.
      Cursor _cursor = DBUtil.query(this.database.db, this.statement, false, null);

      VodModel ve;
      try {
         // getColumnIndexOrThrow throws when the column is absent. The finally block still closes
         // the cursor and releases the statement.
         int uidIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
         int connectionIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionId");
         int numIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
         int channelCountIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_count_per_group");
         int defaultIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "default_category_index");
         int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
         int categoryNameIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
         int streamTypeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_type");
         int streamIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_id");
         int nameIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
         int streamIconIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_icon");
         int yearIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
         int ratingIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
         int rating5BasedIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_5based");
         int addedIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
         int sIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_sid");
         int extensionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "container_extension");
         int directSourceIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "direct_source");
         int agentIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "userAgent");
         int isAdultIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "is_adult");
         int parentalIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "parental_control");
         int favouriteIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
         int hiddenIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
         int archiveIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
         int tmdbIdIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "tmdb_id");
         int tmdbLogoIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "tmdb_logo");
         int tmdbBackdropIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "tmdb_backdrop");
         // Only the first row is mapped, and any further rows are ignored. An empty result takes
         // the else branch and leaves ve null.
         if (_cursor.moveToFirst()) {
            // The five numeric columns are read with getLong or getInt and have no isNull check,
            // unlike the text columns.
            long uid = _cursor.getLong(uidIndex);
            long connectionId = _cursor.getLong(connectionIdIndex);
            long num = _cursor.getLong(numIndex);
            int channelCount = _cursor.getInt(channelCountIndex);
            int defaultCategoryIndex = _cursor.getInt(defaultIndex);
            // Each text column is checked with isNull first, so an SQL NULL becomes a Java null.
            String categoryId = _cursor.isNull(categoryIdIndex) ? null : _cursor.getString(categoryIdIndex);
            String categoryName = _cursor.isNull(categoryNameIndex) ? null : _cursor.getString(categoryNameIndex);
            String streamType = _cursor.isNull(streamTypeIndex) ? null : _cursor.getString(streamTypeIndex);
            String streamId = _cursor.isNull(streamIdIndex) ? null : _cursor.getString(streamIdIndex);
            String name = _cursor.isNull(nameIndex) ? null : _cursor.getString(nameIndex);
            String streamIcon = _cursor.isNull(streamIconIndex) ? null : _cursor.getString(streamIconIndex);
            String year = _cursor.isNull(yearIndex) ? null : _cursor.getString(yearIndex);
            String rating = _cursor.isNull(ratingIndex) ? null : _cursor.getString(ratingIndex);
            String rating5Based = _cursor.isNull(rating5BasedIndex) ? null : _cursor.getString(rating5BasedIndex);
            String added = _cursor.isNull(addedIndex) ? null : _cursor.getString(addedIndex);
            String customSid = _cursor.isNull(sIdIndex) ? null : _cursor.getString(sIdIndex);
            String containerExtension = _cursor.isNull(extensionIndex) ? null : _cursor.getString(extensionIndex);
            String directSource = _cursor.isNull(directSourceIndex) ? null : _cursor.getString(directSourceIndex);
            String userAgent = _cursor.isNull(agentIndex) ? null : _cursor.getString(agentIndex);
            boolean isAdult;
            // The boolean columns are stored as integers. Any non-zero value, such as 1 or -1,
            // reads as true, and 0 reads as false.
            isAdult = _cursor.getInt(isAdultIndex) != 0
               ? true : false;
            boolean parentalControl;
            parentalControl = _cursor.getInt(parentalIndex) != 0
               ? true : false;
            boolean favourite;
            favourite = _cursor.getInt(favouriteIndex) != 0
               ? true : false;
            boolean hidden;
            hidden = _cursor.getInt(hiddenIndex) != 0
               ? true : false;
            boolean archive;
            archive = _cursor.getInt(archiveIndex) != 0
               ? true : false;
            String tmdbId = _cursor.isNull(tmdbIdIndex) ? null : _cursor.getString(tmdbIdIndex);
            String tmdbLogo = _cursor.isNull(tmdbLogoIndex) ? null : _cursor.getString(tmdbLogoIndex);
            String tmdbBackdrop = _cursor.isNull(tmdbBackdropIndex) ? null : _cursor.getString(tmdbBackdropIndex);
            // Arguments are passed by position in constructor order. Swapping two Strings would
            // still compile but would store values in the wrong fields.
            ve = new VodModel(
               uid,
               connectionId,
               num,
               channelCount,
               defaultCategoryIndex,
               categoryId,
               categoryName,
               streamType,
               streamId,
               name,
               streamIcon,
               year,
               rating,
               rating5Based,
               added,
               customSid,
               containerExtension,
               directSource,
               userAgent,
               isAdult,
               parentalControl,
               favourite,
               hidden,
               archive,
               tmdbId,
               tmdbLogo,
               tmdbBackdrop
            );
         } else {
            ve = null;
         }
      } finally {
         // The cursor is closed before the statement is released, and both steps run even when a
         // lookup or read throws.
         _cursor.close();
         this.statement.release();
      }

      // Typed as Object to match the raw Callable, so callers cast to VodModel and must handle
      // null.
      return ve;
   }

}
