/*
 * Loads one live channel record with Room: it runs a prepared query on the DAO's database and maps
 * the first result row onto a LiveChannelModel, or yields null when there are no rows. As a
 * Callable it can be handed to whatever runs it. call() opens the cursor, resolves every column
 * index, reads the row, and then always closes the cursor and releases the statement in a finally
 * block.
 */
package io.device.neun;

import androidx.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel;

import java.util.concurrent.Callable;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

public final class LiveChannelQuery implements Callable<LiveChannelModel> {
    /**
     * DAO whose database field supplies the Room database the query runs on.
     */
    public final LiveChannelDao database;
    /**
     * Prepared query with its arguments already bound; it is released at the end of call().
     */
    public final RoomSQLiteQuery statement;

    public LiveChannelQuery(LiveChannelDao liveChannelDao, RoomSQLiteQuery roomQuery) {
        this.database = liveChannelDao;
        this.statement = roomQuery;
    }

    @Override
    public final LiveChannelModel call() {
        LiveChannelModel model;
        String userAgent;
        String added;
        String customSid;
        String directSource;
        String tvArchive;
        String tvArchiveId;
        String tvArchiveDuration;
        String tvArchiveDurationValue;
        String tvArchiveIdValue;
        String linkM3u8;
        String tvArchiveValue;
        String linkTs;
        // No cursor copy is requested and no cancellation signal is passed, so nothing here can
        // cancel the running query.
        Cursor cursor = DBUtil.query(this.database.database, this.statement, false, null);
        try {
            // Every index is resolved before any row is read, so a result missing any of these 29
            // names throws IllegalArgumentException and nothing is mapped. Lookup is by name, so
            // the column order in the SELECT does not matter.
            int uidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int connectionIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            int numColumn = CursorUtil.getColumnIndexOrThrow(cursor, "num");
            int channelCountPerGroupColumn = CursorUtil.getColumnIndexOrThrow(cursor, "channel_count_per_group");
            int defaultCategoryIndexColumn = CursorUtil.getColumnIndexOrThrow(cursor, "default_category_index");
            int countryCodeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "countryCode");
            int categoryIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
            int categoryNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "category_name");
            int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int streamTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "stream_type");
            int streamIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "stream_id");
            int streamIconColumn = CursorUtil.getColumnIndexOrThrow(cursor, "stream_icon");
            int epgChannelIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "epg_channel_id");
            int userAgentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
            int addedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "added");
            int customSidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "custom_sid");
            int directSourceColumn = CursorUtil.getColumnIndexOrThrow(cursor, "direct_source");
            int tvArchiveColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive");
            int tvArchiveIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive_id");
            int tvArchiveDurationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive_duration");
            int isAdultColumn = CursorUtil.getColumnIndexOrThrow(cursor, "is_adult");
            int parentalControlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "parental_control");
            int favouriteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
            int setAsDefaultColumn = CursorUtil.getColumnIndexOrThrow(cursor, "set_as_default");
            int hiddenColumn = CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
            int archiveColumn = CursorUtil.getColumnIndexOrThrow(cursor, "archive");
            int channelArchiveColumn = CursorUtil.getColumnIndexOrThrow(cursor, "channel_archive");
            int linkM3u8Column = CursorUtil.getColumnIndexOrThrow(cursor, "linkM3u8");
            int linkTsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "linkTS");
            // Only the first row is read: a query matching several channels returns whichever row
            // the database yields first, and an empty result returns null.
            if (cursor.moveToFirst()) {
                long uid = cursor.getLong(uidColumn);
                long connectionId = cursor.getLong(connectionIdColumn);
                long num = cursor.getLong(numColumn);
                int channelCountPerGroup = cursor.getInt(channelCountPerGroupColumn);
                int defaultCategoryIndex = cursor.getInt(defaultCategoryIndexColumn);
                // Text columns turn SQL NULL into a Java null instead of calling getString on it.
                // The five numeric columns above are read without a null check.
                String countryCode = cursor.isNull(countryCodeColumn) ? null : cursor.getString(countryCodeColumn);
                String categoryId = cursor.isNull(categoryIdColumn) ? null : cursor.getString(categoryIdColumn);
                String categoryName = cursor.isNull(categoryNameColumn) ? null : cursor.getString(categoryNameColumn);
                String name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                String streamType = cursor.isNull(streamTypeColumn) ? null : cursor.getString(streamTypeColumn);
                String streamId = cursor.isNull(streamIdColumn) ? null : cursor.getString(streamIdColumn);
                String streamIcon = cursor.isNull(streamIconColumn) ? null : cursor.getString(streamIconColumn);
                String epgChannelId = cursor.isNull(epgChannelIdColumn) ? null : cursor.getString(epgChannelIdColumn);
                if (cursor.isNull(userAgentColumn)) {
                    userAgent = null;
                } else {
                    userAgent = cursor.getString(userAgentColumn);
                }
                if (cursor.isNull(addedColumn)) {
                    added = null;
                } else {
                    added = cursor.getString(addedColumn);
                }
                if (cursor.isNull(customSidColumn)) {
                    customSid = null;
                } else {
                    customSid = cursor.getString(customSidColumn);
                }
                if (cursor.isNull(directSourceColumn)) {
                    directSource = null;
                } else {
                    directSource = cursor.getString(directSourceColumn);
                }
                if (cursor.isNull(tvArchiveColumn)) {
                    tvArchive = null;
                } else {
                    tvArchive = cursor.getString(tvArchiveColumn);
                }
                if (cursor.isNull(tvArchiveIdColumn)) {
                    tvArchiveId = null;
                } else {
                    tvArchiveId = cursor.getString(tvArchiveIdColumn);
                }
                if (cursor.isNull(tvArchiveDurationColumn)) {
                    tvArchiveDuration = null;
                } else {
                    tvArchiveDuration = cursor.getString(tvArchiveDurationColumn);
                }
                // isAdult starts true and is cleared only when the stored integer is 0, so any
                // nonzero value, e.g. 1 or 2, counts as true. Both branches copy tvArchiveDuration
                // unchanged into tvArchiveDurationValue.
                boolean isAdult = true;
                if (cursor.getInt(isAdultColumn) != 0) {
                    tvArchiveDurationValue = tvArchiveDuration;
                } else {
                    tvArchiveDurationValue = tvArchiveDuration;
                    isAdult = false;
                }
                // The same integer-to-boolean rule applies here and below: 0 gives false and
                // anything else gives true.
                boolean parentalControl = cursor.getInt(parentalControlColumn) != 0;
                boolean favourite = cursor.getInt(favouriteColumn) != 0;
                boolean setAsDefault = cursor.getInt(setAsDefaultColumn) != 0;
                boolean hidden = cursor.getInt(hiddenColumn) != 0;
                boolean archive = cursor.getInt(archiveColumn) != 0;
                boolean channelArchive = cursor.getInt(channelArchiveColumn) != 0;
                // This check and the linkTS check also copy tvArchiveId and tvArchive into the
                // matching Value variables in both branches, so those strings reach the model
                // unchanged.
                if (cursor.isNull(linkM3u8Column)) {
                    tvArchiveIdValue = tvArchiveId;
                    linkM3u8 = null;
                } else {
                    tvArchiveIdValue = tvArchiveId;
                    linkM3u8 = cursor.getString(linkM3u8Column);
                }
                if (cursor.isNull(linkTsColumn)) {
                    tvArchiveValue = tvArchive;
                    linkTs = null;
                } else {
                    tvArchiveValue = tvArchive;
                    linkTs = cursor.getString(linkTsColumn);
                }
                // The 29 arguments follow the column reads one to one, with the archive trio
                // passed as tv_archive, tv_archive_id, tv_archive_duration. Reordering either side
                // would silently swap fields of the same type.
                model = new LiveChannelModel(uid, connectionId, num, channelCountPerGroup, defaultCategoryIndex, countryCode, categoryId, categoryName, name, streamType, streamId, streamIcon, epgChannelId, userAgent, added, customSid, directSource, tvArchiveValue, tvArchiveIdValue, tvArchiveDurationValue, isAdult, parentalControl, favourite, setAsDefault, hidden, archive, channelArchive, linkM3u8, linkTs);
            } else {
                model = null;
            }
            return model;
        } finally {
            // This runs on both return and exception: the cursor closes first and then the
            // statement is released back to Room, so each instance supports only one call.
            cursor.close();
            this.statement.release();
        }
    }
}
