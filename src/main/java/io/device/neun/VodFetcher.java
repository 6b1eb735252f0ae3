/*
 * Runs one Room query against the database held by a ChannelSender and turns the first result row
 * into a VodModel, or returns null when the result is empty. Column positions are looked up by
 * name once, then each field of the first row is read, with every text column checked for SQL NULL
 * first. The cursor is closed and the statement released in a finally block, so each fetcher
 * serves one call.
 */
package io.device.neun;

import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel;

import java.util.concurrent.Callable;
import androidx.room.util.CursorUtil;

/**
 * Declared as a raw Callable, so call returns Object: either a VodModel or null.
 */
public final class VodFetcher implements Callable {
    /**
     * Only its db field is used, as the database the query runs on.
     */
    public final ChannelSender database;
    /**
     * Owned by this fetcher: call releases it when done, whatever the outcome.
     */
    public final RoomSQLiteQuery statement;

    public VodFetcher(ChannelSender channelSender, RoomSQLiteQuery roomQuery) {
        this.database = channelSender;
        this.statement = roomQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        VodModel vodModel;
        // The false flag leaves the cursor uncopied and the null signal means the query cannot be
        // cancelled, so rows are read straight from the database until the cursor is closed.
        Cursor cursor = DBUtil.query(this.database.db, this.statement, false, null);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException when a name is absent from the
            // result, so a query lacking any of these 27 columns fails here, before any row is
            // read, and the finally block still cleans up.
            int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int connectionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            int numIndex = CursorUtil.getColumnIndexOrThrow(cursor, "num");
            int channelCountPerGroupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channel_count_per_group");
            int defaultCategoryIndexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "default_category_index");
            int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
            int categoryNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category_name");
            int streamTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stream_type");
            int streamIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stream_id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int streamIconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stream_icon");
            int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            int ratingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rating");
            int rating5BasedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rating_5based");
            int addedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "added");
            int customSidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "custom_sid");
            int containerExtensionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "container_extension");
            int directSourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "direct_source");
            int userAgentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
            int isAdultIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_adult");
            int parentalControlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parental_control");
            int favouriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
            int hiddenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
            int archiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "archive");
            int tmdbIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tmdb_id");
            int tmdbLogoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tmdb_logo");
            int tmdbBackdropIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tmdb_backdrop");
            // Only the first row is used; extra rows are ignored and an empty result leaves
            // vodModel null.
            if (cursor.moveToFirst()) {
                long uid = cursor.getLong(uidIndex);
                long connectionId = cursor.getLong(connectionIdIndex);
                long num = cursor.getLong(numIndex);
                int channelCountPerGroup = cursor.getInt(channelCountPerGroupIndex);
                int defaultCategoryIndex = cursor.getInt(defaultCategoryIndexIndex);
                // Checking isNull first turns a SQL NULL into Java null instead of depending on
                // what getString returns for it.
                String categoryId = cursor.isNull(categoryIdIndex) ? null : cursor.getString(categoryIdIndex);
                String categoryName = cursor.isNull(categoryNameIndex) ? null : cursor.getString(categoryNameIndex);
                String streamType = cursor.isNull(streamTypeIndex) ? null : cursor.getString(streamTypeIndex);
                String streamId = cursor.isNull(streamIdIndex) ? null : cursor.getString(streamIdIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String streamIcon = cursor.isNull(streamIconIndex) ? null : cursor.getString(streamIconIndex);
                String year = cursor.isNull(yearIndex) ? null : cursor.getString(yearIndex);
                String rating = cursor.isNull(ratingIndex) ? null : cursor.getString(ratingIndex);
                String rating5Based = cursor.isNull(rating5BasedIndex) ? null : cursor.getString(rating5BasedIndex);
                String added = cursor.isNull(addedIndex) ? null : cursor.getString(addedIndex);
                String customSid = cursor.isNull(customSidIndex) ? null : cursor.getString(customSidIndex);
                String containerExtension = cursor.isNull(containerExtensionIndex) ? null : cursor.getString(containerExtensionIndex);
                String directSource = cursor.isNull(directSourceIndex) ? null : cursor.getString(directSourceIndex);
                String userAgent = cursor.isNull(userAgentIndex) ? null : cursor.getString(userAgentIndex);
                // The five flag columns hold integers and any non-zero value becomes true, so 1 or
                // 2 give true and 0 gives false; the three tmdb columns are read inline with the
                // same null check. Arguments are matched by position only and many neighbours are
                // Strings, so a swap here would still compile.
                vodModel = new VodModel(uid, connectionId, num, channelCountPerGroup, defaultCategoryIndex, categoryId, categoryName, streamType, streamId, name, streamIcon, year, rating, rating5Based, added, customSid, containerExtension, directSource, userAgent, cursor.getInt(isAdultIndex) != 0, cursor.getInt(parentalControlIndex) != 0, cursor.getInt(favouriteIndex) != 0, cursor.getInt(hiddenIndex) != 0, cursor.getInt(archiveIndex) != 0, cursor.isNull(tmdbIdIndex) ? null : cursor.getString(tmdbIdIndex), cursor.isNull(tmdbLogoIndex) ? null : cursor.getString(tmdbLogoIndex), cursor.isNull(tmdbBackdropIndex) ? null : cursor.getString(tmdbBackdropIndex));
            } else {
                vodModel = null;
            }
            return vodModel;
        } finally {
            // Runs on normal return and on exceptions from column lookups or reads alike, so the
            // cursor does not stay open after call ends.
            cursor.close();
            // release returns the statement to Room's shared pool, so nothing holding it should
            // use it afterwards.
            this.statement.release();
        }
    }

}
