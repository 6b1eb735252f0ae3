package io.device.neun;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.CoroutinesRoom;
import androidx.room.util.DBUtil;

/**
 * The series (SeriesModel) of a connection, queried like the live channels: a search text is a
 * LIKE pattern on the name, a genre one on the genre (a NULL genre counts as empty), an empty
 * category id takes every category (the series screen's genre lists), a flag bound
 * as 1 keeps only visible rows, and the sort key, a PSSortOption name, is bound once per ORDER BY
 * CASE; RECENTLY_ADDED sorts by last_modified.
 */
public final class SeriesDatabase {
    public final RoomDatabase db;
    public final EntityInsertionAdapter<SeriesModel> insertionAdapterOfSeriesModel;
    public final SharedSQLiteStatement updateFavouriteStatement;
    public final SharedSQLiteStatement updateHiddenStatement;
    public final SharedSQLiteStatement updateParentalControlStatement;
    public final SharedSQLiteStatement updateTmdbLogoStatement;

    public SeriesDatabase(PSDatabase db) {
        this.db = db;
        this.insertionAdapterOfSeriesModel = new EntityInsertionAdapter<SeriesModel>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `SeriesModel` (`uid`,`connectionId`,`num`,`channel_count_per_group`,`default_category_index`,`category_id`,`category_name`,`name`,`series_id`,`stream_type`,`plot`,`cast`,`director`,`genre`,`releaseDate`,`last_modified`,`year`,`rating`,`rating_5based`,`backdrop`,`youtube_trailer`,`episode_run_time`,`cover`,`userAgent`,`parental_control`,`favourite`,`hidden`,`archive`,`tmdb_id`,`tmdb_logo`,`tmdb_backdrop`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SeriesModel entity) {
                statement.bindLong(1, entity.getUid());
                statement.bindLong(2, entity.getConnectionId());
                statement.bindLong(3, entity.getNum());
                statement.bindLong(4, entity.getChannel_count_per_group());
                statement.bindLong(5, entity.getDefault_category_index());
                final String[] text = {entity.getCategory_id(), entity.getCategory_name(), entity.getName(), entity.getSeries_id(), entity.getStream_type(), entity.getPlot(), entity.getCast(), entity.getDirector(), entity.getGenre(), entity.getReleaseDate(), entity.getLast_modified(), entity.getYear(), entity.getRating(), entity.getRating_5based(), entity.getBackdrop(), entity.getYoutube_trailer(), entity.getEpisode_run_time(), entity.getCover(), entity.getUserAgent()};
                for (int i = 0; i < text.length; i++) {
                    LiveChannelDao.bindText(statement, i + 6, text[i]);
                }
                statement.bindLong(25, entity.getParental_control() ? 1 : 0);
                statement.bindLong(26, entity.getFavourite() ? 1 : 0);
                statement.bindLong(27, entity.getHidden() ? 1 : 0);
                statement.bindLong(28, entity.getArchive() ? 1 : 0);
                LiveChannelDao.bindText(statement, 29, entity.getTmdb_id());
                LiveChannelDao.bindText(statement, 30, entity.getTmdb_logo());
                LiveChannelDao.bindText(statement, 31, entity.getTmdb_backdrop());
            }
        };
        this.updateFavouriteStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "UPDATE SeriesModel SET favourite = ? WHERE connectionId = ? AND series_id = ?";
            }
        };
        this.updateHiddenStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "UPDATE SeriesModel SET hidden = ? WHERE connectionId = ? AND category_id = ?";
            }
        };
        this.updateParentalControlStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "UPDATE SeriesModel SET parental_control = ? WHERE connectionId = ? AND category_id = ?";
            }
        };
        this.updateTmdbLogoStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "UPDATE SeriesModel SET tmdb_logo = ? WHERE connectionId = ? AND uid = ?";
            }
        };
    }

    private Object rows(final RoomSQLiteQuery acquire, final Continuation<? super List<SeriesModel>> continuation) {
        return CoroutinesRoom.execute(this.db, false, DBUtil.createCancellationSignal(), new SeriesListCallable(this, acquire), continuation);
    }

    private Object firstRow(final RoomSQLiteQuery acquire, final Continuation<? super SeriesModel> continuation) {
        return CoroutinesRoom.execute(this.db, false, DBUtil.createCancellationSignal(), new FirstRowCallable<SeriesModel>(new SeriesCursorCallable(this, acquire)), continuation);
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

    /** Stores the series of a fetch in one transaction. */
    public final Object insert(final List<SeriesModel> series, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                db.beginTransaction();
                try {
                    insertionAdapterOfSeriesModel.insert(series);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, continuation);
    }

    public final Object getFavoriteCount(final long uid, final boolean isExcludeHidden, final Continuation<? super Long> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM SeriesModel WHERE connectionId = ? AND favourite = '1' AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END)", 2);
        acquire.bindLong(1, uid);
        acquire.bindLong(2, isExcludeHidden ? 1 : 0);
        return count(acquire, continuation);
    }

    public final Object getRandomSeries(final long uid, final int limit, final Continuation<? super List<SeriesModel>> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM SeriesModel WHERE connectionId = ? ORDER BY RANDOM() LIMIT ?", 2);
        acquire.bindLong(1, uid);
        acquire.bindLong(2, limit);
        return rows(acquire, continuation);
    }

    public final Object getRecentlyAdded(final long uid, final boolean isExcludeHidden, final int limit, final Continuation<? super List<SeriesModel>> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM SeriesModel WHERE connectionId = ? AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY last_modified DESC LIMIT ?", 3);
        acquire.bindLong(1, uid);
        acquire.bindLong(2, isExcludeHidden ? 1 : 0);
        acquire.bindLong(3, limit);
        return rows(acquire, continuation);
    }

    public final Object getSeriesByName(final long uid, final String name, final Continuation<? super SeriesModel> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM SeriesModel WHERE connectionId = ? AND name = ? LIMIT 1", 2);
        acquire.bindLong(1, uid);
        LiveChannelDao.bindText(acquire, 2, name);
        return firstRow(acquire, continuation);
    }

    public final Object getSeriesBySeriesId(final long uid, final String seriesId, final boolean isExcludeHidden, final Continuation<? super SeriesModel> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM SeriesModel WHERE connectionId = ? AND series_id = ? AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) LIMIT 1", 3);
        acquire.bindLong(1, uid);
        LiveChannelDao.bindText(acquire, 2, seriesId);
        acquire.bindLong(3, isExcludeHidden ? 1 : 0);
        return firstRow(acquire, continuation);
    }

    /**
     * One series per genre, carrying the genre's size as channel_count_per_group.
     */
    public final Object getSeriesGenreGroup(final long uid, final boolean isExcludeHidden, final Continuation<? super List<SeriesModel>> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT *,COUNT(*) as channel_count_per_group FROM SeriesModel WHERE connectionId = ? AND genre != '' AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) GROUP BY genre ORDER BY genre", 2);
        acquire.bindLong(1, uid);
        acquire.bindLong(2, isExcludeHidden ? 1 : 0);
        return rows(acquire, continuation);
    }

    public final Object searchSeries(final long uid, final String searchQuery, final boolean isExcludeHidden, final String sortOption, final int limit, final Continuation<? super List<SeriesModel>> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM SeriesModel WHERE connectionId = ? AND name LIKE ? AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN last_modified END DESC, CASE WHEN (? == 'AtoZ') THEN name END ASC, CASE WHEN (? == 'ZtoA') THEN name END DESC LIMIT ?", 8);
        acquire.bindLong(1, uid);
        LiveChannelDao.bindText(acquire, 2, searchQuery);
        acquire.bindLong(3, isExcludeHidden ? 1 : 0);
        bindSort(acquire, 4, sortOption);
        acquire.bindLong(8, limit);
        return rows(acquire, continuation);
    }

    public final Object searchSeriesByCategory(final long uid, final String categoryId, final String searchQuery, final String genre, final boolean isExcludeHidden, final String sortOption, final Continuation<? super List<SeriesModel>> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM SeriesModel WHERE connectionId = ? AND (category_id = ?2 OR ?2 = '') AND name LIKE ? AND IFNULL(genre, '') LIKE ? AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN last_modified END DESC, CASE WHEN (? == 'AtoZ') THEN name END ASC, CASE WHEN (? == 'ZtoA') THEN name END DESC", 9);
        acquire.bindLong(1, uid);
        LiveChannelDao.bindText(acquire, 2, categoryId);
        LiveChannelDao.bindText(acquire, 3, searchQuery);
        LiveChannelDao.bindText(acquire, 4, genre);
        acquire.bindLong(5, isExcludeHidden ? 1 : 0);
        bindSort(acquire, 6, sortOption);
        return rows(acquire, continuation);
    }

    public final Object countSearchByCategory(final long uid, final String categoryId, final String searchQuery, final String genre, final boolean isExcludeHidden, final Continuation<? super Long> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM SeriesModel WHERE connectionId = ? AND (category_id = ?2 OR ?2 = '') AND name LIKE ? AND IFNULL(genre, '') LIKE ? AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END)", 5);
        acquire.bindLong(1, uid);
        LiveChannelDao.bindText(acquire, 2, categoryId);
        LiveChannelDao.bindText(acquire, 3, searchQuery);
        LiveChannelDao.bindText(acquire, 4, genre);
        acquire.bindLong(5, isExcludeHidden ? 1 : 0);
        return count(acquire, continuation);
    }

    public final Object searchSeriesByCategoryPage(final long uid, final String categoryId, final int pageSize, final int pageIndex, final String searchQuery, final String genre, final boolean isExcludeHidden, final String sortOption, final Continuation<? super List<SeriesModel>> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM SeriesModel WHERE connectionId = ? AND (category_id = ?2 OR ?2 = '') AND name LIKE ? AND IFNULL(genre, '') LIKE ? AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN last_modified END DESC, CASE WHEN (? == 'AtoZ') THEN name END ASC, CASE WHEN (? == 'ZtoA') THEN name END DESC LIMIT ? OFFSET ?", 11);
        acquire.bindLong(1, uid);
        LiveChannelDao.bindText(acquire, 2, categoryId);
        LiveChannelDao.bindText(acquire, 3, searchQuery);
        LiveChannelDao.bindText(acquire, 4, genre);
        acquire.bindLong(5, isExcludeHidden ? 1 : 0);
        bindSort(acquire, 6, sortOption);
        acquire.bindLong(10, pageSize);
        acquire.bindLong(11, pageIndex);
        return rows(acquire, continuation);
    }

    public final Object searchFavourites(final long uid, final String searchQuery, final String sortOption, final boolean isExcludeHidden, final Continuation<? super List<SeriesModel>> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM SeriesModel WHERE connectionId = ? AND name LIKE ? AND favourite = '1' AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN last_modified END DESC, CASE WHEN (? == 'AtoZ') THEN name END ASC, CASE WHEN (? == 'ZtoA') THEN name END DESC", 7);
        acquire.bindLong(1, uid);
        LiveChannelDao.bindText(acquire, 2, searchQuery);
        acquire.bindLong(3, isExcludeHidden ? 1 : 0);
        bindSort(acquire, 4, sortOption);
        return rows(acquire, continuation);
    }

    /**
     * One series per category whose name matches, carrying the category's size as
     * channel_count_per_group; DEFAULT keeps the portal's category order.
     */
    public final Object searchCategory(final long uid, final String searchQuery, final String sortOption, final boolean isExcludeHidden, final Continuation<? super List<SeriesModel>> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT *,COUNT(*) as channel_count_per_group FROM SeriesModel WHERE connectionId = ? AND category_name LIKE ? AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) GROUP BY category_id ORDER BY CASE WHEN (? == 'DEFAULT') THEN default_category_index END, CASE WHEN (? == 'RECENTLY_ADDED') THEN last_modified END DESC, CASE WHEN (? == 'AtoZ') THEN category_name END ASC, CASE WHEN (? == 'ZtoA') THEN category_name END DESC", 7);
        acquire.bindLong(1, uid);
        LiveChannelDao.bindText(acquire, 2, searchQuery);
        acquire.bindLong(3, isExcludeHidden ? 1 : 0);
        bindSort(acquire, 4, sortOption);
        return rows(acquire, continuation);
    }

    public final Object countSearch(final long uid, final String searchQuery, final boolean isExcludeHidden, final Continuation<? super Long> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM SeriesModel WHERE connectionId = ? AND name LIKE ? AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END)", 3);
        acquire.bindLong(1, uid);
        LiveChannelDao.bindText(acquire, 2, searchQuery);
        acquire.bindLong(3, isExcludeHidden ? 1 : 0);
        return count(acquire, continuation);
    }

    public final Object searchSeriesPage(final long uid, final String searchQuery, final int pageSize, final int pageIndex, final boolean isExcludeHidden, final String sortOption, final Continuation<? super List<SeriesModel>> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM SeriesModel WHERE connectionId = ? AND name LIKE ? AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN last_modified END DESC, CASE WHEN (? == 'AtoZ') THEN name END ASC, CASE WHEN (? == 'ZtoA') THEN name END DESC LIMIT ? OFFSET ?", 9);
        acquire.bindLong(1, uid);
        LiveChannelDao.bindText(acquire, 2, searchQuery);
        acquire.bindLong(3, isExcludeHidden ? 1 : 0);
        bindSort(acquire, 4, sortOption);
        acquire.bindLong(8, pageSize);
        acquire.bindLong(9, pageIndex);
        return rows(acquire, continuation);
    }

    public final Object updateFavourite(final long uid, final String seriesId, final boolean isFavourite, final Continuation<? super Unit> continuation) {
        return updateFlag(updateFavouriteStatement, isFavourite, uid, seriesId, continuation);
    }

    /** Hides or shows the series filed under a category. */
    public final Object updateHidden(final long uid, final String categoryId, final boolean isHidden, final Continuation<? super Unit> continuation) {
        return updateFlag(updateHiddenStatement, isHidden, uid, categoryId, continuation);
    }

    public final Object updateParentalControl(final long uid, final String categoryId, final boolean isParentalControl, final Continuation<? super Unit> continuation) {
        return updateFlag(updateParentalControlStatement, isParentalControl, uid, categoryId, continuation);
    }

    /** Stores the TMDB logo of the series row seriesUid. */
    public final Object updateTmdbLogo(final long uid, final long seriesUid, final String tmdbLogo, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final SupportSQLiteStatement stmt = updateTmdbLogoStatement.acquire();
                LiveChannelDao.bindText(stmt, 1, tmdbLogo);
                stmt.bindLong(2, uid);
                stmt.bindLong(3, seriesUid);
                db.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                    updateTmdbLogoStatement.release(stmt);
                }
            }
        }, continuation);
    }
}
