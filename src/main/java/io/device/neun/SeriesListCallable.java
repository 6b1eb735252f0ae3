/*
 * Runs a prepared Room query against the series database and maps every result row to a
 * SeriesModel, returning them as an ArrayList. Column positions are looked up once by name before
 * any row is read. Each row is then read at those positions: nullable text columns map to null,
 * integer flags map to booleans, and ids and counters are read without null checks. The cursor is
 * closed and the query released in finally, so the query object is released after the first call.
 */
package io.device.neun;

import androidx.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class SeriesListCallable implements Callable {
    public final SeriesDatabase database;
    public final RoomSQLiteQuery query;

    /**
     * Only stores the database and the query; the query is released by call, not here.
     */
    public SeriesListCallable(SeriesDatabase seriesDatabase, RoomSQLiteQuery roomQuery) {
        this.database = seriesDatabase;
        this.query = roomQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Passing false skips copying the cursor into memory, and null means no cancellation
        // signal.
        Cursor cursor = DBUtil.query(database.db, query, false, null);
        ArrayList<SeriesModel> list;
        try {
            // CursorUtil.getColumnIndex gives -1 for a column missing from the result, and the
            // reads below use that index unchecked, so the query must select every column listed
            // here.
            int uidIndex = CursorUtil.getColumnIndex(cursor, "uid");
            int connectionIdIndex = CursorUtil.getColumnIndex(cursor, "connectionId");
            int numIndex = CursorUtil.getColumnIndex(cursor, "num");
            int channelCountIndex = CursorUtil.getColumnIndex(cursor, "channel_count_per_group");
            int defaultCategoryIndexIndex = CursorUtil.getColumnIndex(cursor, "default_category_index");
            int categoryIdIndex = CursorUtil.getColumnIndex(cursor, "category_id");
            int categoryNameIndex = CursorUtil.getColumnIndex(cursor, "category_name");
            int nameIndex = CursorUtil.getColumnIndex(cursor, "name");
            int seriesIdIndex = CursorUtil.getColumnIndex(cursor, "series_id");
            int streamTypeIndex = CursorUtil.getColumnIndex(cursor, "stream_type");
            int plotIndex = CursorUtil.getColumnIndex(cursor, "plot");
            int castIndex = CursorUtil.getColumnIndex(cursor, "cast");
            int directorIndex = CursorUtil.getColumnIndex(cursor, "director");
            int genreIndex = CursorUtil.getColumnIndex(cursor, "genre");
            int releaseDateIndex = CursorUtil.getColumnIndex(cursor, "releaseDate");
            int lastModifiedIndex = CursorUtil.getColumnIndex(cursor, "last_modified");
            int yearIndex = CursorUtil.getColumnIndex(cursor, "year");
            int ratingIndex = CursorUtil.getColumnIndex(cursor, "rating");
            int rating5BasedIndex = CursorUtil.getColumnIndex(cursor, "rating_5based");
            int backdropIndex = CursorUtil.getColumnIndex(cursor, "backdrop");
            int youtubeTrailerIndex = CursorUtil.getColumnIndex(cursor, "youtube_trailer");
            int episodeRunTimeIndex = CursorUtil.getColumnIndex(cursor, "episode_run_time");
            int coverIndex = CursorUtil.getColumnIndex(cursor, "cover");
            int userAgentIndex = CursorUtil.getColumnIndex(cursor, "userAgent");
            int parentalControlIndex = CursorUtil.getColumnIndex(cursor, "parental_control");
            int favouriteIndex = CursorUtil.getColumnIndex(cursor, "favourite");
            int hiddenIndex = CursorUtil.getColumnIndex(cursor, "hidden");
            int archiveIndex = CursorUtil.getColumnIndex(cursor, "archive");
            int tmdbIdIndex = CursorUtil.getColumnIndex(cursor, "tmdb_id");
            int tmdbLogoIndex = CursorUtil.getColumnIndex(cursor, "tmdb_logo");
            int tmdbBackdropIndex = CursorUtil.getColumnIndex(cursor, "tmdb_backdrop");
            // The list is presized to the number of rows in the cursor.
            list = new ArrayList<>(cursor.getCount());
            // The cursor starts before the first row, so each row is visited once. An empty result
            // gives an empty list, not null.
            while (cursor.moveToNext()) {
                // The ids and the two counters are read without the isNull checks the text columns
                // get.
                long uid = cursor.getLong(uidIndex);
                long connectionId = cursor.getLong(connectionIdIndex);
                long num = cursor.getLong(numIndex);
                int channelCount = cursor.getInt(channelCountIndex);
                int defaultCategoryIndex = cursor.getInt(defaultCategoryIndexIndex);
                // Each text column is tested with isNull first, so a SQL NULL becomes a Java null.
                String categoryId = cursor.isNull(categoryIdIndex) ? null : cursor.getString(categoryIdIndex);
                String categoryName = cursor.isNull(categoryNameIndex) ? null : cursor.getString(categoryNameIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String seriesId = cursor.isNull(seriesIdIndex) ? null : cursor.getString(seriesIdIndex);
                String streamType = cursor.isNull(streamTypeIndex) ? null : cursor.getString(streamTypeIndex);
                String plot = cursor.isNull(plotIndex) ? null : cursor.getString(plotIndex);
                String cast = cursor.isNull(castIndex) ? null : cursor.getString(castIndex);
                String director = cursor.isNull(directorIndex) ? null : cursor.getString(directorIndex);
                String genre = cursor.isNull(genreIndex) ? null : cursor.getString(genreIndex);
                String releaseDate = cursor.isNull(releaseDateIndex) ? null : cursor.getString(releaseDateIndex);
                String lastModified = cursor.isNull(lastModifiedIndex) ? null : cursor.getString(lastModifiedIndex);
                String year = cursor.isNull(yearIndex) ? null : cursor.getString(yearIndex);
                String rating = cursor.isNull(ratingIndex) ? null : cursor.getString(ratingIndex);
                String rating5Based = cursor.isNull(rating5BasedIndex) ? null : cursor.getString(rating5BasedIndex);
                String backdrop = cursor.isNull(backdropIndex) ? null : cursor.getString(backdropIndex);
                String youtubeTrailer = cursor.isNull(youtubeTrailerIndex) ? null : cursor.getString(youtubeTrailerIndex);
                String episodeRunTime = cursor.isNull(episodeRunTimeIndex) ? null : cursor.getString(episodeRunTimeIndex);
                String cover = cursor.isNull(coverIndex) ? null : cursor.getString(coverIndex);
                String userAgent = cursor.isNull(userAgentIndex) ? null : cursor.getString(userAgentIndex);
                // Flags are stored as integers and any non-zero value counts as true: 1 or 2 give
                // true, 0 gives false.
                boolean parentalControl = cursor.getInt(parentalControlIndex) != 0;
                boolean favourite = cursor.getInt(favouriteIndex) != 0;
                boolean hidden = cursor.getInt(hiddenIndex) != 0;
                boolean archive = cursor.getInt(archiveIndex) != 0;
                String tmdbId = cursor.isNull(tmdbIdIndex) ? null : cursor.getString(tmdbIdIndex);
                String tmdbLogo = cursor.isNull(tmdbLogoIndex) ? null : cursor.getString(tmdbLogoIndex);
                String tmdbBackdrop = cursor.isNull(tmdbBackdropIndex) ? null : cursor.getString(tmdbBackdropIndex);
                // The argument order must match the constructor's parameter order. Many arguments
                // are Strings, so swapping two of them still compiles and silently puts values
                // into the wrong fields.
                list.add(new SeriesModel(uid, connectionId, num, channelCount, defaultCategoryIndex, categoryId,
                        categoryName, name, seriesId, streamType, plot, cast, director, genre, releaseDate,
                        lastModified, year, rating, rating5Based, backdrop, youtubeTrailer, episodeRunTime, cover,
                        userAgent, parentalControl, favourite, hidden, archive, tmdbId, tmdbLogo, tmdbBackdrop));
            }
        } finally {
            // Closing in finally releases the cursor even if mapping throws. release hands the
            // RoomSQLiteQuery back to Room's shared pool, so it must not be used after this call.
            cursor.close();
            query.release();
        }
        // list is always assigned here, because any exception in the try propagates after the
        // finally block.
        return list;
    }
}
