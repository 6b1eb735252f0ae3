/*
 * Runs one prepared Room query and turns every row of its cursor into a LiveChannelModel,
 * returning the rows as a list. The DAO supplies the database and the caller supplies the query
 * with its arguments already bound. call() resolves all 29 column positions by name once, then
 * walks the cursor, reading each column with the getter that matches its type, and builds one
 * model per row. The cursor is closed and the query released in a finally block, so both are freed
 * whether the mapping finishes or throws. As a Callable, no database work happens until call() is
 * invoked, and it runs on whichever thread invokes it.
 */
package io.device.neun;

import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.util.CursorUtil;

public final class LiveChannelLoader implements Callable<List<LiveChannelModel>> {
    /**
     * Only its database field is read here; that Room database is what the query runs against.
     */
    public final LiveChannelDao database;

    /**
     * Arrives with its arguments already bound; this class never binds values, it only runs the
     * query and then releases it.
     */
    public final RoomSQLiteQuery query;

    /**
     * Only stores both references; nothing touches the database until call().
     */
    public LiveChannelLoader(LiveChannelDao database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public List<LiveChannelModel> call() {
        // false turns off the copy-to-memory option and null passes no cancellation signal. A
        // query matching no rows gives an empty cursor, which ends in an empty list rather than
        // null.
        final Cursor cursor = DBUtil.query(database.database, query, false, null);
        try {
            // Each position is looked up once here instead of once per row. getColumnIndexOrThrow
            // throws IllegalArgumentException when a named column is absent, so a SELECT that
            // leaves out any of these 29 columns fails before any row is read, and the finally
            // block still closes the cursor.
            final int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            final int connectionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            final int numIndex = CursorUtil.getColumnIndexOrThrow(cursor, "num");
            final int channelCountPerGroupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channel_count_per_group");
            final int defaultCategoryIndexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "default_category_index");
            final int countryCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "countryCode");
            final int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
            final int categoryNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category_name");
            final int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int streamTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stream_type");
            final int streamIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stream_id");
            final int streamIconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stream_icon");
            final int epgChannelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "epg_channel_id");
            final int userAgentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
            final int addedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "added");
            final int customSidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "custom_sid");
            final int directSourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "direct_source");
            final int tvArchiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive");
            final int tvArchiveIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive_id");
            final int tvArchiveDurationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive_duration");
            final int isAdultIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_adult");
            final int parentalControlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parental_control");
            final int favouriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
            final int setAsDefaultIndex = CursorUtil.getColumnIndexOrThrow(cursor, "set_as_default");
            final int hiddenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
            final int archiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "archive");
            final int channelArchiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channel_archive");
            final int linkM3u8Index = CursorUtil.getColumnIndexOrThrow(cursor, "linkM3u8");
            final int linkTsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "linkTS");
            // Sized from the row count so adding every row needs no regrowth; for example, 250
            // rows give an initial capacity of 250.
            final List<LiveChannelModel> _result = new ArrayList<LiveChannelModel>(cursor.getCount());
            // The cursor starts before the first row and moveToNext returns false past the last
            // one, so each row is visited exactly once.
            while(cursor.moveToNext()) {
                final LiveChannelModel _item;
                final long uid;
                // Numeric columns are read without a null check; on a SQLite cursor a NULL in
                // these columns reads as 0 instead of failing.
                uid = cursor.getLong(uidIndex);
                final long connectionId;
                connectionId = cursor.getLong(connectionIdIndex);
                final long num;
                num = cursor.getLong(numIndex);
                final int channelCountPerGroup;
                channelCountPerGroup = cursor.getInt(channelCountPerGroupIndex);
                final int defaultCategoryIndex;
                defaultCategoryIndex = cursor.getInt(defaultCategoryIndexIndex);
                final String countryCode;
                // Text columns are tested with isNull first, so a database NULL is stored as null
                // in the model.
                if (cursor.isNull(countryCodeIndex)) {
                    countryCode = null;
                } else {
                    countryCode = cursor.getString(countryCodeIndex);
                }
                final String categoryId;
                if (cursor.isNull(categoryIdIndex)) {
                    categoryId = null;
                } else {
                    categoryId = cursor.getString(categoryIdIndex);
                }
                final String categoryName;
                if (cursor.isNull(categoryNameIndex)) {
                    categoryName = null;
                } else {
                    categoryName = cursor.getString(categoryNameIndex);
                }
                final String name;
                if (cursor.isNull(nameIndex)) {
                    name = null;
                } else {
                    name = cursor.getString(nameIndex);
                }
                final String streamType;
                if (cursor.isNull(streamTypeIndex)) {
                    streamType = null;
                } else {
                    streamType = cursor.getString(streamTypeIndex);
                }
                final String streamId;
                if (cursor.isNull(streamIdIndex)) {
                    streamId = null;
                } else {
                    streamId = cursor.getString(streamIdIndex);
                }
                final String streamIcon;
                if (cursor.isNull(streamIconIndex)) {
                    streamIcon = null;
                } else {
                    streamIcon = cursor.getString(streamIconIndex);
                }
                final String epgChannelId;
                if (cursor.isNull(epgChannelIdIndex)) {
                    epgChannelId = null;
                } else {
                    epgChannelId = cursor.getString(epgChannelIdIndex);
                }
                final String userAgent;
                if (cursor.isNull(userAgentIndex)) {
                    userAgent = null;
                } else {
                    userAgent = cursor.getString(userAgentIndex);
                }
                final String added;
                if (cursor.isNull(addedIndex)) {
                    added = null;
                } else {
                    added = cursor.getString(addedIndex);
                }
                final String customSid;
                if (cursor.isNull(customSidIndex)) {
                    customSid = null;
                } else {
                    customSid = cursor.getString(customSidIndex);
                }
                final String directSource;
                if (cursor.isNull(directSourceIndex)) {
                    directSource = null;
                } else {
                    directSource = cursor.getString(directSourceIndex);
                }
                final String tvArchive;
                if (cursor.isNull(tvArchiveIndex)) {
                    tvArchive = null;
                } else {
                    tvArchive = cursor.getString(tvArchiveIndex);
                }
                final String tvArchiveId;
                if (cursor.isNull(tvArchiveIdIndex)) {
                    tvArchiveId = null;
                } else {
                    tvArchiveId = cursor.getString(tvArchiveIdIndex);
                }
                final String tvArchiveDuration;
                if (cursor.isNull(tvArchiveDurationIndex)) {
                    tvArchiveDuration = null;
                } else {
                    tvArchiveDuration = cursor.getString(tvArchiveDurationIndex);
                }
                // Flags are stored as integers: 0 gives false and any other value, such as 1 or
                // -1, gives true.
                final boolean isAdult;
                final int tmp;
                tmp = cursor.getInt(isAdultIndex);
                isAdult = tmp != 0;
                final boolean parentalControl;
                final int tmp_1;
                tmp_1 = cursor.getInt(parentalControlIndex);
                parentalControl = tmp_1 != 0;
                final boolean favourite;
                final int tmp_2;
                tmp_2 = cursor.getInt(favouriteIndex);
                favourite = tmp_2 != 0;
                final boolean setAsDefault;
                final int tmp_3;
                tmp_3 = cursor.getInt(setAsDefaultIndex);
                setAsDefault = tmp_3 != 0;
                final boolean hidden;
                final int tmp_4;
                tmp_4 = cursor.getInt(hiddenIndex);
                hidden = tmp_4 != 0;
                final boolean archive;
                final int tmp_5;
                tmp_5 = cursor.getInt(archiveIndex);
                archive = tmp_5 != 0;
                final boolean channelArchive;
                final int tmp_6;
                tmp_6 = cursor.getInt(channelArchiveIndex);
                channelArchive = tmp_6 != 0;
                final String linkM3u8;
                if (cursor.isNull(linkM3u8Index)) {
                    linkM3u8 = null;
                } else {
                    linkM3u8 = cursor.getString(linkM3u8Index);
                }
                final String linkTS;
                if (cursor.isNull(linkTsIndex)) {
                    linkTS = null;
                } else {
                    linkTS = cursor.getString(linkTsIndex);
                }
                // Arguments are positional and many are Strings, so their order must match the
                // LiveChannelModel constructor exactly; swapping two of them, such as name and
                // categoryName, still compiles but stores each value in the other's field.
                _item = new LiveChannelModel(uid,connectionId,num,channelCountPerGroup,defaultCategoryIndex,countryCode,categoryId,categoryName,name,streamType,streamId,streamIcon,epgChannelId,userAgent,added,customSid,directSource,tvArchive,tvArchiveId,tvArchiveDuration,isAdult,parentalControl,favourite,setAsDefault,hidden,archive,channelArchive,linkM3u8,linkTS);
                _result.add(_item);
            }
            // Rows appear in cursor order, which only the query's own ORDER BY fixes.
            return _result;
        } finally {
            cursor.close();
            // release hands the query object back to Room's shared pool, so this loader must not
            // run the same query again after call() returns.
            query.release();
        }
    }
}
