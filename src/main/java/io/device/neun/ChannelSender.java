package io.device.neun;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.CoroutinesRoom;
import androidx.room.util.DBUtil;

/**
 * The movies (VodModel) of a connection, queried like the live channels: a search text is a LIKE
 * pattern on the name, a flag bound as 1 keeps only visible rows, and the sort key, a PSSortOption
 * name, is bound once per ORDER BY CASE. The fetch jobs store movies through send.
 */
public final class ChannelSender {
    public final RoomDatabase db;
    public final EntityInsertionAdapter<VodModel> insertionAdapterOfVodModel;
    public final SharedSQLiteStatement deleteVodsStatement;
    public final SharedSQLiteStatement updateFavouriteStatement;
    public final SharedSQLiteStatement updateHiddenStatement;
    public final SharedSQLiteStatement updateParentalControlStatement;

    public ChannelSender(PSDatabase db) {
        this.db = db;
        this.insertionAdapterOfVodModel = new EntityInsertionAdapter<VodModel>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `VodModel` (`uid`,`connectionId`,`num`,`channel_count_per_group`,`default_category_index`,`category_id`,`category_name`,`stream_type`,`stream_id`,`name`,`stream_icon`,`year`,`rating`,`rating_5based`,`added`,`custom_sid`,`container_extension`,`direct_source`,`userAgent`,`is_adult`,`parental_control`,`favourite`,`hidden`,`archive`,`tmdb_id`,`tmdb_logo`,`tmdb_backdrop`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, VodModel entity) {
                statement.bindLong(1, entity.getUid());
                statement.bindLong(2, entity.getConnectionId());
                statement.bindLong(3, entity.getNum());
                statement.bindLong(4, entity.getChannel_count_per_group());
                statement.bindLong(5, entity.getDefault_category_index());
                final String[] text = {entity.getCategory_id(), entity.getCategory_name(), entity.getStream_type(), entity.getStream_id(), entity.getName(), entity.getStream_icon(), entity.getYear(), entity.getRating(), entity.getRating_5based(), entity.getAdded(), entity.getCustom_sid(), entity.getContainer_extension(), entity.getDirect_source(), entity.getUserAgent()};
                for (int i = 0; i < text.length; i++) {
                    LiveChannelDao.bindText(statement, i + 6, text[i]);
                }
                statement.bindLong(20, entity.is_adult() ? 1 : 0);
                statement.bindLong(21, entity.getParental_control() ? 1 : 0);
                statement.bindLong(22, entity.getFavourite() ? 1 : 0);
                statement.bindLong(23, entity.getHidden() ? 1 : 0);
                statement.bindLong(24, entity.getArchive() ? 1 : 0);
                LiveChannelDao.bindText(statement, 25, entity.getTmdb_id());
                LiveChannelDao.bindText(statement, 26, entity.getTmdb_logo());
                LiveChannelDao.bindText(statement, 27, entity.getTmdb_backdrop());
            }
        };
        this.deleteVodsStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM VodModel WHERE connectionId = ?";
            }
        };
        this.updateFavouriteStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "UPDATE VodModel SET favourite = ? WHERE connectionId = ? AND stream_id = ?";
            }
        };
        this.updateHiddenStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "UPDATE VodModel SET hidden = ? WHERE connectionId = ? AND category_id = ?";
            }
        };
        this.updateParentalControlStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "UPDATE VodModel SET parental_control = ? WHERE connectionId = ? AND category_id = ?";
            }
        };
    }

    private Object rows(final RoomSQLiteQuery acquire, final Continuation<? super List<VodModel>> continuation) {
        return CoroutinesRoom.execute(this.db, false, DBUtil.createCancellationSignal(), new VodListLoader(this, acquire), continuation);
    }

    private Object count(final RoomSQLiteQuery acquire, final Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.db, false, DBUtil.createCancellationSignal(), new LiveChannelCountLoader(this.db, acquire), continuation);
    }

    private static void bindSort(final RoomSQLiteQuery acquire, final int first, final String sortOption) {
        for (int i = first; i < first + 4; i++) {
            LiveChannelDao.bindText(acquire, i, sortOption);
        }
    }

    /** Sets a flag column (the statement's first value) on the rows of a connection and key. */
    private Object updateFlag(final SharedSQLiteStatement statement, final boolean flag, final long uid, final String key, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final SupportSQLiteStatement stmt = statement.acquire();
                stmt.bindLong(1, flag ? 1 : 0);
                stmt.bindLong(2, uid);
                LiveChannelDao.bindText(stmt, 3, key);
                db.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                    statement.release(stmt);
                }
            }
        }, continuation);
    }

    /** Stores the movies of a fetch in one transaction. */
    public final Object send(final List<VodModel> movies, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                db.beginTransaction();
                try {
                    insertionAdapterOfVodModel.insert(movies);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, continuation);
    }

    public final Object getMovieByStreamId(final long uid, final String streamId, final boolean isExcludeHidden, final Continuation<? super VodModel> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM VodModel WHERE connectionId = ? AND stream_id = ? AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END)", 3);
        acquire.bindLong(1, uid);
        LiveChannelDao.bindText(acquire, 2, streamId);
        acquire.bindLong(3, isExcludeHidden ? 1 : 0);
        return CoroutinesRoom.execute(this.db, false, DBUtil.createCancellationSignal(), new VodFetcher(this, acquire), continuation);
    }

    public final Object getMovieByName(final long uid, final String name, final Continuation<? super VodModel> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM VodModel WHERE connectionId = ? AND name = ? LIMIT 1", 2);
        acquire.bindLong(1, uid);
        LiveChannelDao.bindText(acquire, 2, name);
        return CoroutinesRoom.execute(this.db, false, DBUtil.createCancellationSignal(), new VodModelLoader(this, acquire), continuation);
    }

    public final Object getRecentlyAdded(final long uid, final boolean isExcludeHidden, final int limit, final Continuation<? super List<VodModel>> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM VodModel WHERE connectionId = ? AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY added DESC LIMIT ?", 3);
        acquire.bindLong(1, uid);
        acquire.bindLong(2, isExcludeHidden ? 1 : 0);
        acquire.bindLong(3, limit);
        return rows(acquire, continuation);
    }

    public final Object searchVod(final long uid, final String searchQuery, final boolean isExcludeHidden, final String sortOption, final int limit, final Continuation<? super List<VodModel>> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM VodModel WHERE connectionId = ? AND name LIKE ? AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (? == 'AtoZ') THEN name END ASC, CASE WHEN (? == 'ZtoA') THEN name END DESC LIMIT ?", 8);
        acquire.bindLong(1, uid);
        LiveChannelDao.bindText(acquire, 2, searchQuery);
        acquire.bindLong(3, isExcludeHidden ? 1 : 0);
        bindSort(acquire, 4, sortOption);
        acquire.bindLong(8, limit);
        return rows(acquire, continuation);
    }

    public final Object searchVodPage(final long uid, final String searchQuery, final int limit, final int offset, final boolean isExcludeHidden, final String sortOption, final Continuation<? super List<VodModel>> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM VodModel WHERE connectionId = ? AND name LIKE ? AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (? == 'AtoZ') THEN name END ASC, CASE WHEN (? == 'ZtoA') THEN name END DESC LIMIT ? OFFSET ?", 9);
        acquire.bindLong(1, uid);
        LiveChannelDao.bindText(acquire, 2, searchQuery);
        acquire.bindLong(3, isExcludeHidden ? 1 : 0);
        bindSort(acquire, 4, sortOption);
        acquire.bindLong(8, limit);
        acquire.bindLong(9, offset);
        return rows(acquire, continuation);
    }

    public final Object countSearch(final long uid, final String searchQuery, final boolean isExcludeHidden, final Continuation<? super Long> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM VodModel WHERE connectionId = ? AND name LIKE ? AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END)", 3);
        acquire.bindLong(1, uid);
        LiveChannelDao.bindText(acquire, 2, searchQuery);
        acquire.bindLong(3, isExcludeHidden ? 1 : 0);
        return count(acquire, continuation);
    }

    public final Object getFavoriteCount(final long uid, final boolean isExcludeHidden, final Continuation<? super Long> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM VodModel WHERE connectionId = ? AND favourite = '1' AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END)", 2);
        acquire.bindLong(1, uid);
        acquire.bindLong(2, isExcludeHidden ? 1 : 0);
        return count(acquire, continuation);
    }

    public final Object searchFavourites(final long uid, final String searchQuery, final String sortOption, final boolean isExcludeHidden, final Continuation<? super List<VodModel>> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM VodModel WHERE connectionId = ? AND name LIKE ? AND favourite = '1' AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (? == 'AtoZ') THEN name END ASC, CASE WHEN (? == 'ZtoA') THEN name END DESC", 7);
        acquire.bindLong(1, uid);
        LiveChannelDao.bindText(acquire, 2, searchQuery);
        acquire.bindLong(3, isExcludeHidden ? 1 : 0);
        bindSort(acquire, 4, sortOption);
        return rows(acquire, continuation);
    }

    public final Object searchVodByCategory(final long uid, final String categoryId, final String searchQuery, final boolean isExcludeHidden, final String sortOption, final Continuation<? super List<VodModel>> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM VodModel WHERE connectionId = ? AND category_id = ? AND name LIKE ? AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (? == 'AtoZ') THEN name END ASC, CASE WHEN (? == 'ZtoA') THEN name END DESC", 8);
        acquire.bindLong(1, uid);
        LiveChannelDao.bindText(acquire, 2, categoryId);
        LiveChannelDao.bindText(acquire, 3, searchQuery);
        acquire.bindLong(4, isExcludeHidden ? 1 : 0);
        bindSort(acquire, 5, sortOption);
        return rows(acquire, continuation);
    }

    public final Object searchVodByCategoryPage(final long uid, final String categoryId, final int limit, final int offset, final String searchQuery, final boolean isExcludeHidden, final String sortOption, final Continuation<? super List<VodModel>> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM VodModel WHERE connectionId = ? AND category_id = ? AND name LIKE ? AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (? == 'AtoZ') THEN name END ASC, CASE WHEN (? == 'ZtoA') THEN name END DESC LIMIT ? OFFSET ?", 10);
        acquire.bindLong(1, uid);
        LiveChannelDao.bindText(acquire, 2, categoryId);
        LiveChannelDao.bindText(acquire, 3, searchQuery);
        acquire.bindLong(4, isExcludeHidden ? 1 : 0);
        bindSort(acquire, 5, sortOption);
        acquire.bindLong(9, limit);
        acquire.bindLong(10, offset);
        return rows(acquire, continuation);
    }

    public final Object countSearchByCategory(final long uid, final String categoryId, final String searchQuery, final boolean isExcludeHidden, final Continuation<? super Long> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM VodModel WHERE connectionId = ? AND category_id = ? AND name LIKE ? AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END)", 4);
        acquire.bindLong(1, uid);
        LiveChannelDao.bindText(acquire, 2, categoryId);
        LiveChannelDao.bindText(acquire, 3, searchQuery);
        acquire.bindLong(4, isExcludeHidden ? 1 : 0);
        return count(acquire, continuation);
    }

    public final Object updateFavourite(final long uid, final String streamId, final boolean isFavourite, final Continuation<? super Unit> continuation) {
        return updateFlag(updateFavouriteStatement, isFavourite, uid, streamId, continuation);
    }

    /** Hides or shows the movies filed under a category. */
    public final Object updateHidden(final long uid, final String categoryId, final boolean isHidden, final Continuation<? super Unit> continuation) {
        return updateFlag(updateHiddenStatement, isHidden, uid, categoryId, continuation);
    }

    public final Object updateParentalControl(final long uid, final String categoryId, final boolean isParentalControl, final Continuation<? super Unit> continuation) {
        return updateFlag(updateParentalControlStatement, isParentalControl, uid, categoryId, continuation);
    }
}
