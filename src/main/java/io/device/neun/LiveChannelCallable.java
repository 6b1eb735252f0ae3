/*
 * Runs one Room query on the DAO's database and turns every result row into a LiveChannelModel,
 * returning them as an ArrayList from call(). The constructor takes the DAO, whose database field
 * supplies the connection, and a prepared RoomSQLiteQuery that call() then owns. After the rows
 * are read, the cursor is closed and the statement is released, so each instance serves a single
 * call. Column positions are looked up by name once, before the row loop, so the query must select
 * every named column, but in any order.
 */
package io.device.neun;

import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import androidx.room.util.CursorUtil;

/** Runs a query and maps every resulting row to a {@link LiveChannelModel}. */
public final class LiveChannelCallable implements Callable {
    /**
     * Only its database field is used, as the connection the statement runs on.
     */
    public final LiveChannelDao dao;
    /**
     * Released in call()'s finally block whether reading succeeds or throws, so it must not be
     * executed again after a call.
     */
    public final RoomSQLiteQuery statement;

    public LiveChannelCallable(LiveChannelDao liveChannelDao_Impl, RoomSQLiteQuery roomQuery) {
        this.dao = liveChannelDao_Impl;
        this.statement = roomQuery;
    }

    /**
     * Returns an ArrayList of LiveChannelModel with one element per row, in cursor order. A query
     * that matches no rows gives an empty list, not null. Exceptions from the query or from the
     * column lookups propagate, but only after the finally block has run.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() {
        // The false argument tells Room not to copy the cursor first, and null means no
        // cancellation signal, so rows are read straight from the database cursor.
        Cursor query = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // A column missing from the result throws IllegalArgumentException here, before any
            // row is read, so a schema mismatch fails fast.
            int uidColumn = CursorUtil.getColumnIndexOrThrow(query, "uid");
            int connectionIdColumn = CursorUtil.getColumnIndexOrThrow(query, "connectionId");
            int numColumn = CursorUtil.getColumnIndexOrThrow(query, "num");
            int channelCountPerGroupColumn = CursorUtil.getColumnIndexOrThrow(query, "channel_count_per_group");
            int defaultCategoryIndexColumn = CursorUtil.getColumnIndexOrThrow(query, "default_category_index");
            int countryCodeColumn = CursorUtil.getColumnIndexOrThrow(query, "countryCode");
            int categoryIdColumn = CursorUtil.getColumnIndexOrThrow(query, "category_id");
            int categoryNameColumn = CursorUtil.getColumnIndexOrThrow(query, "category_name");
            int nameColumn = CursorUtil.getColumnIndexOrThrow(query, "name");
            int streamTypeColumn = CursorUtil.getColumnIndexOrThrow(query, "stream_type");
            int streamIdColumn = CursorUtil.getColumnIndexOrThrow(query, "stream_id");
            int streamIconColumn = CursorUtil.getColumnIndexOrThrow(query, "stream_icon");
            int epgChannelIdColumn = CursorUtil.getColumnIndexOrThrow(query, "epg_channel_id");
            int userAgentColumn = CursorUtil.getColumnIndexOrThrow(query, "userAgent");
            int addedColumn = CursorUtil.getColumnIndexOrThrow(query, "added");
            int customSidColumn = CursorUtil.getColumnIndexOrThrow(query, "custom_sid");
            int directSourceColumn = CursorUtil.getColumnIndexOrThrow(query, "direct_source");
            int tvArchiveColumn = CursorUtil.getColumnIndexOrThrow(query, "tv_archive");
            int tvArchiveIdColumn = CursorUtil.getColumnIndexOrThrow(query, "tv_archive_id");
            int tvArchiveDurationColumn = CursorUtil.getColumnIndexOrThrow(query, "tv_archive_duration");
            int isAdultColumn = CursorUtil.getColumnIndexOrThrow(query, "is_adult");
            int parentalControlColumn = CursorUtil.getColumnIndexOrThrow(query, "parental_control");
            int favouriteColumn = CursorUtil.getColumnIndexOrThrow(query, "favourite");
            int setAsDefaultColumn = CursorUtil.getColumnIndexOrThrow(query, "set_as_default");
            int hiddenColumn = CursorUtil.getColumnIndexOrThrow(query, "hidden");
            int archiveColumn = CursorUtil.getColumnIndexOrThrow(query, "archive");
            int channelArchiveColumn = CursorUtil.getColumnIndexOrThrow(query, "channel_archive");
            int linkM3u8Column = CursorUtil.getColumnIndexOrThrow(query, "linkM3u8");
            int linkTsColumn = CursorUtil.getColumnIndexOrThrow(query, "linkTS");
            // Presized to the row count, so adding every row never forces the list to grow.
            ArrayList arrayList = new ArrayList(query.getCount());
            // The cursor starts before the first row, so moveToNext both advances and reports
            // whether a row exists; an empty result skips the loop entirely.
            while (query.moveToNext()) {
                // Numeric columns are read without an isNull check, unlike the text columns below.
                long uid = query.getLong(uidColumn);
                long connectionId = query.getLong(connectionIdColumn);
                long num = query.getLong(numColumn);
                int channelCountPerGroup = query.getInt(channelCountPerGroupColumn);
                int defaultCategoryIndex = query.getInt(defaultCategoryIndexColumn);
                // Each text column turns SQL NULL into a Java null explicitly rather than relying
                // on getString.
                String countryCode = query.isNull(countryCodeColumn) ? null : query.getString(countryCodeColumn);
                String categoryId = query.isNull(categoryIdColumn) ? null : query.getString(categoryIdColumn);
                String categoryName = query.isNull(categoryNameColumn) ? null : query.getString(categoryNameColumn);
                String name = query.isNull(nameColumn) ? null : query.getString(nameColumn);
                String streamType = query.isNull(streamTypeColumn) ? null : query.getString(streamTypeColumn);
                String streamId = query.isNull(streamIdColumn) ? null : query.getString(streamIdColumn);
                String streamIcon = query.isNull(streamIconColumn) ? null : query.getString(streamIconColumn);
                String epgChannelId = query.isNull(epgChannelIdColumn) ? null : query.getString(epgChannelIdColumn);
                String userAgent = query.isNull(userAgentColumn) ? null : query.getString(userAgentColumn);
                String added = query.isNull(addedColumn) ? null : query.getString(addedColumn);
                String customSid = query.isNull(customSidColumn) ? null : query.getString(customSidColumn);
                String directSource = query.isNull(directSourceColumn) ? null : query.getString(directSourceColumn);
                String tvArchive = query.isNull(tvArchiveColumn) ? null : query.getString(tvArchiveColumn);
                String tvArchiveId = query.isNull(tvArchiveIdColumn) ? null : query.getString(tvArchiveIdColumn);
                String tvArchiveDuration = query.isNull(tvArchiveDurationColumn) ? null : query.getString(tvArchiveDurationColumn);
                int isAdultValue = query.getInt(isAdultColumn);
                // Flags are stored as integers and any non-zero value counts as true: 1 or 2 gives
                // true, and only 0 gives false.
                boolean isAdult = isAdultValue != 0;
                boolean parentalControl = query.getInt(parentalControlColumn) != 0;
                boolean favourite = query.getInt(favouriteColumn) != 0;
                boolean setAsDefault = query.getInt(setAsDefaultColumn) != 0;
                boolean hidden = query.getInt(hiddenColumn) != 0;
                boolean archive = query.getInt(archiveColumn) != 0;
                boolean channelArchive = query.getInt(channelArchiveColumn) != 0;
                String linkM3u8 = query.isNull(linkM3u8Column) ? null : query.getString(linkM3u8Column);
                String linkTs = query.isNull(linkTsColumn) ? null : query.getString(linkTsColumn);
                // Arguments follow the LiveChannelModel constructor's parameter order. Adding or
                // moving a column means updating both the index lookup above and this call.
                arrayList.add(new LiveChannelModel(uid, connectionId, num, channelCountPerGroup, defaultCategoryIndex, countryCode, categoryId, categoryName, name, streamType, streamId, streamIcon, epgChannelId, userAgent, added, customSid, directSource, tvArchive, tvArchiveId, tvArchiveDuration, isAdult, parentalControl, favourite, setAsDefault, hidden, archive, channelArchive, linkM3u8, linkTs));
            }
            return arrayList;
        } finally {
            // Runs on every exit, including exceptions thrown mid-loop: the cursor is closed
            // first, then the statement is released.
            query.close();
            this.statement.release();
        }
    }
}
