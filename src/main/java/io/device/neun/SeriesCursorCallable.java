/*
 * Runs one prepared Room query against the series database and turns each result row into a
 * SeriesModel, returning them all as an ArrayList. Column positions are looked up by name once,
 * then every row is read through them in the order the SeriesModel constructor takes its
 * arguments. Text columns become null when the stored value is NULL, and integer flag columns
 * become booleans. The cursor is closed and the query released in a finally block, so a query
 * object serves a single call.
 */
package io.device.neun;

import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import androidx.room.util.CursorUtil;

/**
 * Passed to code that wants a Callable, so the query runs whenever and on whatever thread call()
 * is invoked.
 */
public final class SeriesCursorCallable implements Callable {
    public final SeriesDatabase database;
    /**
     * Prepared statement with its arguments already bound; call() releases it, so it must not be
     * reused afterwards.
     */
    public final RoomSQLiteQuery query;

    public SeriesCursorCallable(SeriesDatabase seriesDatabase, RoomSQLiteQuery roomQuery) {
        this.database = seriesDatabase;
        this.query = roomQuery;
    }

    @Override
    public final Object call() {
        // Room's DBUtil.query with false does not copy the cursor into memory first, and the null
        // argument means the query has no cancellation signal.
        Cursor cursor = DBUtil.query(this.database.db, this.query, false, null);
        ArrayList<SeriesModel> list;
        try {
            // Indices are resolved by column name before any row is read; a missing column throws
            // at this point, and the finally block still closes the cursor.
            int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int connectionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            int numIndex = CursorUtil.getColumnIndexOrThrow(cursor, "num");
            int channelCountPerGroupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channel_count_per_group");
            int defaultCategoryIndexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "default_category_index");
            int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
            int categoryNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category_name");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int seriesIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "series_id");
            int streamTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stream_type");
            int plotIndex = CursorUtil.getColumnIndexOrThrow(cursor, "plot");
            int castIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cast");
            int directorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "director");
            int genreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "genre");
            int releaseDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "releaseDate");
            int lastModifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_modified");
            int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            int ratingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rating");
            int rating5BasedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rating_5based");
            int backdropIndex = CursorUtil.getColumnIndexOrThrow(cursor, "backdrop");
            int youtubeTrailerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "youtube_trailer");
            int episodeRunTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "episode_run_time");
            int coverIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cover");
            int userAgentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
            int parentalControlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parental_control");
            int favouriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
            int hiddenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
            int archiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "archive");
            int tmdbIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tmdb_id");
            int tmdbLogoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tmdb_logo");
            int tmdbBackdropIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tmdb_backdrop");
            // Sized to the row count so the list does not grow while rows are added; an empty
            // result gives an empty list.
            list = new ArrayList<>(cursor.getCount());
            // The cursor starts before the first row, so moveToNext both moves to a row and ends
            // the loop after the last one.
            while (cursor.moveToNext()) {
                // Numeric columns are read directly with no NULL check, unlike the text columns
                // below.
                long uid = cursor.getLong(uidIndex);
                long connectionId = cursor.getLong(connectionIdIndex);
                long num = cursor.getLong(numIndex);
                int channelCountPerGroup = cursor.getInt(channelCountPerGroupIndex);
                int defaultCategoryIndex = cursor.getInt(defaultCategoryIndexIndex);
                // Each text column is checked for NULL first so a missing value becomes null in
                // the model rather than whatever getString would give.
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
                // Flags are stored as integers and any nonzero value counts as true, so a stored 2
                // reads as true and only 0 reads as false.
                boolean parentalControl = cursor.getInt(parentalControlIndex) != 0;
                boolean favourite = cursor.getInt(favouriteIndex) != 0;
                boolean hidden = cursor.getInt(hiddenIndex) != 0;
                boolean archive = cursor.getInt(archiveIndex) != 0;
                String tmdbId = cursor.isNull(tmdbIdIndex) ? null : cursor.getString(tmdbIdIndex);
                String tmdbLogo = cursor.isNull(tmdbLogoIndex) ? null : cursor.getString(tmdbLogoIndex);
                String tmdbBackdrop = cursor.isNull(tmdbBackdropIndex) ? null : cursor.getString(tmdbBackdropIndex);
                // Arguments are positional and must keep the exact order of the SeriesModel
                // constructor; adding a column means changing the index list, the reads and this
                // call together.
                list.add(new SeriesModel(uid, connectionId, num, channelCountPerGroup, defaultCategoryIndex,
                        categoryId, categoryName, name, seriesId, streamType, plot, cast, director, genre,
                        releaseDate, lastModified, year, rating, rating5Based, backdrop, youtubeTrailer,
                        episodeRunTime, cover, userAgent, parentalControl, favourite, hidden, archive,
                        tmdbId, tmdbLogo, tmdbBackdrop));
            }
        } finally {
            // Runs on success and on failure alike; releasing the query hands the statement back
            // to Room, so the same callable cannot be run a second time.
            cursor.close();
            this.query.release();
        }
        return list;
    }
}
