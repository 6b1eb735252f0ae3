package io.device.neun;

import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Each row the query yields becomes one SeriesModel, in cursor order. An empty result gives an
 * empty list.
 */
public final class SeriesCursorCallable implements Callable {
    public final SeriesDatabase database;
    public final RoomSQLiteQuery query;

    public SeriesCursorCallable(SeriesDatabase seriesDatabase, RoomSQLiteQuery roomQuery) {
        this.database = seriesDatabase;
        this.query = roomQuery;
    }

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(this.database.db, this.query, false, null);
        ArrayList<SeriesModel> list;
        try {
            // Column positions are looked up by name once, before the loop, and every row then
            // reads by index. The SeriesModel argument order must match the column names, not the
            // order of these lookups.
            int uidIndex = kp1.e(cursor, "uid");
            int connectionIdIndex = kp1.e(cursor, "connectionId");
            int numIndex = kp1.e(cursor, "num");
            int channelCountPerGroupIndex = kp1.e(cursor, "channel_count_per_group");
            int defaultCategoryIndexIndex = kp1.e(cursor, "default_category_index");
            int categoryIdIndex = kp1.e(cursor, "category_id");
            int categoryNameIndex = kp1.e(cursor, "category_name");
            int nameIndex = kp1.e(cursor, "name");
            int seriesIdIndex = kp1.e(cursor, "series_id");
            int streamTypeIndex = kp1.e(cursor, "stream_type");
            int plotIndex = kp1.e(cursor, "plot");
            int castIndex = kp1.e(cursor, "cast");
            int directorIndex = kp1.e(cursor, "director");
            int genreIndex = kp1.e(cursor, "genre");
            int releaseDateIndex = kp1.e(cursor, "releaseDate");
            int lastModifiedIndex = kp1.e(cursor, "last_modified");
            int yearIndex = kp1.e(cursor, "year");
            int ratingIndex = kp1.e(cursor, "rating");
            int rating5BasedIndex = kp1.e(cursor, "rating_5based");
            int backdropIndex = kp1.e(cursor, "backdrop");
            int youtubeTrailerIndex = kp1.e(cursor, "youtube_trailer");
            int episodeRunTimeIndex = kp1.e(cursor, "episode_run_time");
            int coverIndex = kp1.e(cursor, "cover");
            int userAgentIndex = kp1.e(cursor, "userAgent");
            int parentalControlIndex = kp1.e(cursor, "parental_control");
            int favouriteIndex = kp1.e(cursor, "favourite");
            int hiddenIndex = kp1.e(cursor, "hidden");
            int archiveIndex = kp1.e(cursor, "archive");
            int tmdbIdIndex = kp1.e(cursor, "tmdb_id");
            int tmdbLogoIndex = kp1.e(cursor, "tmdb_logo");
            int tmdbBackdropIndex = kp1.e(cursor, "tmdb_backdrop");
            // The capacity equals the row count, so the list does not grow while it fills.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long uid = cursor.getLong(uidIndex);
                long connectionId = cursor.getLong(connectionIdIndex);
                long num = cursor.getLong(numIndex);
                int channelCountPerGroup = cursor.getInt(channelCountPerGroupIndex);
                int defaultCategoryIndex = cursor.getInt(defaultCategoryIndexIndex);
                // SQL NULL in a text column is mapped to null explicitly, before getString is
                // called.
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
                // Flags are stored as integers, and any nonzero value means true.
                boolean parentalControl = cursor.getInt(parentalControlIndex) != 0;
                boolean favourite = cursor.getInt(favouriteIndex) != 0;
                boolean hidden = cursor.getInt(hiddenIndex) != 0;
                boolean archive = cursor.getInt(archiveIndex) != 0;
                String tmdbId = cursor.isNull(tmdbIdIndex) ? null : cursor.getString(tmdbIdIndex);
                String tmdbLogo = cursor.isNull(tmdbLogoIndex) ? null : cursor.getString(tmdbLogoIndex);
                String tmdbBackdrop = cursor.isNull(tmdbBackdropIndex) ? null : cursor.getString(tmdbBackdropIndex);
                list.add(new SeriesModel(uid, connectionId, num, channelCountPerGroup, defaultCategoryIndex,
                        categoryId, categoryName, name, seriesId, streamType, plot, cast, director, genre,
                        releaseDate, lastModified, year, rating, rating5Based, backdrop, youtubeTrailer,
                        episodeRunTime, cover, userAgent, parentalControl, favourite, hidden, archive,
                        tmdbId, tmdbLogo, tmdbBackdrop));
            }
        } finally {
            // This runs on success and on failure alike, so the cursor is closed and query.release
            // is called once per call.
            cursor.close();
            this.query.release();
        }
        return list;
    }
}
