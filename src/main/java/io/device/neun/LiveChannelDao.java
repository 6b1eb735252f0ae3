/*
 * Gives the app's live-TV screens database access to LiveChannelModel rows for one connection at a
 * time: filtered, sorted, paged and counted channel lists, channels joined with EPG data, play
 * history, and writes. Each read method builds a RoomSQLiteQuery and binds every placeholder by
 * position. It then hands the query, a cancellation signal and the continuation to
 * CoroutinesRoom.execute, which runs one of the loader classes on Room's query dispatcher and
 * resumes the caller with the result. Writes go through the insertion adapter or the shared
 * statements built once in the constructor. fillEpgModels and fillEpgDescriptions fill
 * caller-owned lists keyed by epg_channel_id, in batches of at most 999 keys. Most list queries
 * share the same hidden, catch-up and four-way sort clauses, so each caller must pass its flags
 * and sort key in the order those clauses expect.
 */
package io.device.neun;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.DaoStatementBinder;
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription;
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgDescModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel;
import com.dorvobex.purplesdk.sdknums.MediaType;
import com.dorvobex.purplesdk.sdknums.PSStreamType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.CoroutinesRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

/**
 * Builds and runs the SQL for live channels and their EPG data; each query method hands its bound
 * statement and a loader to CoroutinesRoom.execute together with the continuation.
 */
public final class LiveChannelDao {
    /**
     * The database that every query and write of this DAO runs against; getCategory is the one
     * query that goes through categoryDao.db instead.
     */
    public final RoomDatabase database;
    public final ChannelDao channelDao;
    /**
     * Built on the same database in the constructor; getCategory passes it to
     * CategoryCursorLoader.
     */
    public final CategoryDao categoryDao;
    public final DescriptionDao descriptionDao;
    public final EpgDao epgDao;
    public final GroupDao groupDao;
    /**
     * Writes whole LiveChannelModel rows with INSERT OR REPLACE, so a row whose key already exists
     * is replaced rather than rejected; insert calls it inside one transaction.
     */
    public final EntityInsertionAdapter<LiveChannelModel> insertionAdapterOfLiveChannelModel;
    /**
     * Each SharedSQLiteStatement compiles its SQL once and hands out the same statement while it
     * is not in use; callers acquire, bind, execute and then release it, as deleteCategory does.
     */
    public final SharedSQLiteStatement deleteChannelsStatement;
    public final SharedSQLiteStatement deleteCategoryStatement;
    /**
     * Sets the favourite flag only on channels matching connection, stream id and name together; a
     * channel whose stored name differs from the one bound is not touched.
     */
    public final SharedSQLiteStatement updateFavouriteStatement;
    /**
     * Sets hidden for a whole category of a connection at once rather than per channel; the
     * parental-control statement below works the same way.
     */
    public final SharedSQLiteStatement updateHiddenStatement;
    public final SharedSQLiteStatement updateParentalControlStatement;

    /**
     * Takes a PSDatabase so the companion DAOs share it; no SQL runs here, since each statement
     * and the adapter compile their query only when first used.
     */
    public LiveChannelDao(PSDatabase db) {
        this.database = db;
        channelDao = new ChannelDao(db);
        categoryDao = new CategoryDao(db);
        descriptionDao = new DescriptionDao(db);
        epgDao = new EpgDao(db);
        groupDao = new GroupDao(db);
        // createQuery and bind together define one row write; Room calls bind once per entity when
        // insertAndReturnIdsList runs.
        this.insertionAdapterOfLiveChannelModel = new EntityInsertionAdapter<LiveChannelModel>(db) {
            @Override
            public String createQuery() {
                // uid 0 becomes NULL, so SQLite assigns the next row id.
                return "INSERT OR REPLACE INTO `LiveChannelModel` (`uid`,`connectionId`,`num`,`channel_count_per_group`,`default_category_index`,`countryCode`,`category_id`,`category_name`,`name`,`stream_type`,`stream_id`,`stream_icon`,`epg_channel_id`,`userAgent`,`added`,`custom_sid`,`direct_source`,`tv_archive`,`tv_archive_id`,`tv_archive_duration`,`is_adult`,`parental_control`,`favourite`,`set_as_default`,`hidden`,`archive`,`channel_archive`,`linkM3u8`,`linkTS`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, LiveChannelModel entity) {
                // Bind indices must follow the column list in createQuery one for one; adding a
                // column means changing the SQL and every index after it.
                statement.bindLong(1, entity.getUid());
                statement.bindLong(2, entity.getConnectionId());
                statement.bindLong(3, entity.getNum());
                statement.bindLong(4, entity.getChannel_count_per_group());
                statement.bindLong(5, entity.getDefault_category_index());
                bindText(statement, 6, entity.getCountryCode());
                bindText(statement, 7, entity.getCategory_id());
                bindText(statement, 8, entity.getCategory_name());
                bindText(statement, 9, entity.getName());
                bindText(statement, 10, entity.getStream_type());
                bindText(statement, 11, entity.getStream_id());
                bindText(statement, 12, entity.getStream_icon());
                bindText(statement, 13, entity.getEpg_channel_id());
                bindText(statement, 14, entity.getUserAgent());
                bindText(statement, 15, entity.getAdded());
                bindText(statement, 16, entity.getCustom_sid());
                bindText(statement, 17, entity.getDirect_source());
                bindText(statement, 18, entity.getTv_archive());
                bindText(statement, 19, entity.getTv_archive_id());
                bindText(statement, 20, entity.getTv_archive_duration());
                // Booleans are stored as the integers 1 and 0, the values the hidden and favourite
                // filters of the read queries compare against.
                statement.bindLong(21, entity.is_adult() ? 1 : 0);
                statement.bindLong(22, entity.getParental_control() ? 1 : 0);
                statement.bindLong(23, entity.getFavourite() ? 1 : 0);
                statement.bindLong(24, entity.getSet_as_default() ? 1 : 0);
                statement.bindLong(25, entity.getHidden() ? 1 : 0);
                statement.bindLong(26, entity.getArchive() ? 1 : 0);
                statement.bindLong(27, entity.getChannel_archive() ? 1 : 0);
                bindText(statement, 28, entity.getLinkM3u8());
                bindText(statement, 29, entity.getLinkTS());
            }
        };
        this.deleteChannelsStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Removes every channel of one connection, whatever its category.
                return "DELETE FROM LiveChannelModel WHERE connectionId = ?";
            }
        };
        this.deleteCategoryStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Both values must match; a null category id binds NULL, and category_id = NULL is
                // never true, so nothing is deleted.
                return "DELETE FROM LiveChannelModel WHERE connectionId = ? AND category_id = ?";
            }
        };
        this.updateFavouriteStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "UPDATE LiveChannelModel SET favourite = ? WHERE connectionId = ? AND stream_id = ? AND name = ?";
            }
        };
        this.updateHiddenStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "UPDATE LiveChannelModel SET hidden = ? WHERE connectionId = ? AND category_id = ?";
            }
        };
        this.updateParentalControlStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "UPDATE LiveChannelModel SET parental_control = ? WHERE connectionId = ? AND category_id = ?";
            }
        };
    }

    /**
     * Binds a text column; SQL NULL for a null value, as Room's bindString takes no null.
     */
    public static void bindText(final SupportSQLiteProgram statement, final int index, final String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /**
     * Favourite channels of a connection that have an EPG id, as LiveChannelWithEpgModel rows. n
     * is the connection, s the LIKE pattern on name, s2 the sort key and b the hidden filter;
     * placeholders are bound strictly by position, 1 to 7.
     */
    public final Object getFavouriteEpgChannels(final long n, final String s, final String s2, final boolean b, final Continuation<? super List<LiveChannelWithEpgModel>> continuation) {
        int i = 7;

        // With 1, CASE WHEN (?) keeps hidden = 0 rows only; with 0, it keeps rows whose hidden is
        // 0 or 1. The four ORDER BY CASE terms all get the same sort key, and only the term whose
        // literal matches yields a value; the others are NULL for every row and leave the order
        // alone. Example: 'ZtoA' makes the first three NULL and sorts by name descending. A null
        // or unknown key leaves all four NULL, so rows come back in whatever order SQLite
        // produces.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * From LiveChannelModel WHERE connectionId = ? AND name LIKE ? AND favourite = '1' AND epg_channel_id != 'null' AND epg_channel_id != '' AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (? == 'AtoZ') THEN name END ASC, CASE WHEN (? == 'ZtoA') THEN name END DESC", i);
        acquire.bindLong(1, n);

        // A null pattern binds NULL, and name LIKE NULL is never true, so the query returns no
        // rows; a pattern of '%' matches every non-null name.
        if (s == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, s);
        }

        // true binds 1, which turns the CASE into hidden = 0 and leaves hidden channels out.
        acquire.bindLong(3, b ? 1 : 0);

        // The sort key fills slots 4 to 7, one for each ORDER BY CASE term, so every term compares
        // against the same value.
        if (s2 == null) {
            acquire.bindNull(4);
        } else {
            acquire.bindString(4, s2);
        }

        if (s2 == null) {
            acquire.bindNull(5);
        } else {
            acquire.bindString(5, s2);
        }

        if (s2 == null) {
            acquire.bindNull(6);
        } else {
            acquire.bindString(6, s2);
        }

        if (s2 == null) {
            acquire.bindNull(7);
        } else {
            acquire.bindString(7, s2);
        }

        CancellationSignal createSignal = DBUtil.createCancellationSignal();
        // false means no transaction is opened; the loader receives this DAO and the bound query,
        // and execute resumes the continuation with its result.
        return CoroutinesRoom.execute(this.database, false, createSignal, new FavouriteEpgChannelLoader(this, acquire), continuation);
    }

    /**
     * Same as getFavouriteEpgChannels but filtered by category_id = s2 instead of favourite, which
     * moves the hidden flag b to slot 4 and the sort key s3 to slots 5 to 8.
     */
    public final Object getCategoryEpgChannels(final long n, final String s, final String s2, final String s3, final boolean b, final Continuation<? super List<LiveChannelWithEpgModel>> continuation) {
        int i = 8;

        // The EPG test drops channels whose id is empty or the text 'null'; a NULL id drops out
        // too, because != against NULL is never true.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * From LiveChannelModel WHERE connectionId = ? AND name LIKE ? AND category_id = ? AND epg_channel_id != 'null' AND epg_channel_id != '' AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (? == 'AtoZ') THEN name END ASC, CASE WHEN (? == 'ZtoA') THEN name END DESC", i);
        acquire.bindLong(1, n);

        if (s == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, s);
        }

        // A null category id binds NULL, and category_id = NULL matches no row.
        if (s2 == null) {
            acquire.bindNull(3);
        } else {
            acquire.bindString(3, s2);
        }

        acquire.bindLong(4, b ? 1 : 0);

        if (s3 == null) {
            acquire.bindNull(5);
        } else {
            acquire.bindString(5, s3);
        }

        if (s3 == null) {
            acquire.bindNull(6);
        } else {
            acquire.bindString(6, s3);
        }

        if (s3 == null) {
            acquire.bindNull(7);
        } else {
            acquire.bindString(7, s3);
        }

        if (s3 == null) {
            acquire.bindNull(8);
        } else {
            acquire.bindString(8, s3);
        }

        CancellationSignal createSignal = DBUtil.createCancellationSignal();
        // Uses the same loader as the favourite variant, since both select whole LiveChannelModel
        // rows into LiveChannelWithEpgModel lists.
        return CoroutinesRoom.execute(this.database, false, createSignal, new FavouriteEpgChannelLoader(this, acquire), continuation);
    }

    /**
     * Same SQL and bindings as getFavouriteEpgChannels; only the loader differs, and it yields
     * LiveChannelWithEpgDescModel rows.
     */
    public final Object getFavouriteEpgChannelsSorted(final long n, final String s, final String s2, final boolean b, final Continuation<? super List<LiveChannelWithEpgDescModel>> continuation) {
        int i = 7;

        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * From LiveChannelModel WHERE connectionId = ? AND name LIKE ? AND favourite = '1' AND epg_channel_id != 'null' AND epg_channel_id != '' AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (? == 'AtoZ') THEN name END ASC, CASE WHEN (? == 'ZtoA') THEN name END DESC", i);
        acquire.bindLong(1, n);

        if (s == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, s);
        }

        acquire.bindLong(3, b ? 1 : 0);

        if (s2 == null) {
            acquire.bindNull(4);
        } else {
            acquire.bindString(4, s2);
        }

        if (s2 == null) {
            acquire.bindNull(5);
        } else {
            acquire.bindString(5, s2);
        }

        if (s2 == null) {
            acquire.bindNull(6);
        } else {
            acquire.bindString(6, s2);
        }

        if (s2 == null) {
            acquire.bindNull(7);
        } else {
            acquire.bindString(7, s2);
        }

        CancellationSignal createSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, createSignal, new FavouriteEpgChannelSortedLoader(this, acquire), continuation);
    }

    /**
     * Category counterpart of getFavouriteEpgChannelsSorted, with the slot layout of
     * getCategoryEpgChannels: s2 as category, b as hidden, s3 as sort key.
     */
    public final Object getCategoryEpgChannelsSorted(final long n, final String s, final String s2, final String s3, final boolean b, final Continuation<? super List<LiveChannelWithEpgDescModel>> continuation) {
        int i = 8;

        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * From LiveChannelModel WHERE connectionId = ? AND name LIKE ? AND category_id = ? AND epg_channel_id != 'null' AND epg_channel_id != '' AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (? == 'AtoZ') THEN name END ASC, CASE WHEN (? == 'ZtoA') THEN name END DESC", i);
        acquire.bindLong(1, n);

        if (s == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, s);
        }

        if (s2 == null) {
            acquire.bindNull(3);
        } else {
            acquire.bindString(3, s2);
        }

        acquire.bindLong(4, b ? 1 : 0);

        if (s3 == null) {
            acquire.bindNull(5);
        } else {
            acquire.bindString(5, s3);
        }

        if (s3 == null) {
            acquire.bindNull(6);
        } else {
            acquire.bindString(6, s3);
        }

        if (s3 == null) {
            acquire.bindNull(7);
        } else {
            acquire.bindString(7, s3);
        }

        if (s3 == null) {
            acquire.bindNull(8);
        } else {
            acquire.bindString(8, s3);
        }

        CancellationSignal createSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, createSignal, new FavouriteEpgChannelSortedLoader(this, acquire), continuation);
    }

    /**
     * Slots: 1 connection n, 2 name pattern s, 3 catch-up flag b2, 4 hidden flag b, 5 to 8 sort
     * key s2, 9 row limit n2. Although b2 comes after b in the signature, it fills the earlier
     * slot.
     */
    public final Object getLiveChannelsLimited(final long n, final String s, final boolean b, final String s2, final boolean b2, final int n2, final Continuation<? super List<LiveChannelModel>> continuation) {
        int i = 9;

        // The catch-up CASE mirrors the hidden one: 1 keeps tv_archive '1' rows only, 0 keeps rows
        // whose tv_archive is '1' or '0', so rows holding any other text or NULL there never
        // appear.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * From LiveChannelModel WHERE connectionId = ? AND name LIKE ? AND (CASE WHEN (?) THEN tv_archive = '1' ELSE tv_archive = '1' OR tv_archive = '0' END) AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (? == 'AtoZ') THEN name END ASC, CASE WHEN (? == 'ZtoA') THEN name END DESC LIMIT ?", i);
        acquire.bindLong(1, n);

        if (s == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, s);
        }

        acquire.bindLong(3, b2 ? 1 : 0);

        acquire.bindLong(4, b ? 1 : 0);

        if (s2 == null) {
            acquire.bindNull(5);
        } else {
            acquire.bindString(5, s2);
        }

        if (s2 == null) {
            acquire.bindNull(6);
        } else {
            acquire.bindString(6, s2);
        }

        if (s2 == null) {
            acquire.bindNull(7);
        } else {
            acquire.bindString(7, s2);
        }

        if (s2 == null) {
            acquire.bindNull(8);
        } else {
            acquire.bindString(8, s2);
        }

        // SQLite treats a negative LIMIT as no limit, so n2 of -1 returns every matching row and 0
        // returns none.
        acquire.bindLong(9, n2);

        CancellationSignal createSignal = DBUtil.createCancellationSignal();
        // The same loader serves every query here that selects whole rows into a
        // List<LiveChannelModel>.
        return CoroutinesRoom.execute(this.database, false, createSignal, new LiveChannelLoader(this, acquire), continuation);
    }

    /**
     * Counts the rows getLiveChannelsLimited would match before its LIMIT, using the same filter
     * slots (b2 for catch-up, b for hidden); without ORDER BY only four placeholders exist.
     */
    public final Object countLiveChannels(final long n, final String s, final boolean b, final boolean b2, final Continuation<? super Long> continuation) {
        int i = 4;

        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) From LiveChannelModel WHERE connectionId = ? AND name LIKE ? AND (CASE WHEN (?) THEN tv_archive = '1' ELSE tv_archive = '1' OR tv_archive = '0' END) AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END)", i);
        acquire.bindLong(1, n);

        if (s == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, s);
        }

        acquire.bindLong(3, b2 ? 1 : 0);

        acquire.bindLong(4, b ? 1 : 0);

        CancellationSignal createSignal = DBUtil.createCancellationSignal();
        // COUNT(*) without GROUP BY always produces one row, holding 0 when nothing matches.
        return CoroutinesRoom.execute(this.database, false, createSignal, new LiveChannelCountLoader(this, acquire), continuation);
    }

    /**
     * Slots: connection n, pattern s, category s2, catch-up b2, hidden b, then the sort key s3 in
     * slots 6 to 9.
     */
    public final Object countLiveChannelsByCategory(final long n, final String s, final String s2, final boolean b, final String s3, final boolean b2, final Continuation<? super Long> continuation) {
        int i = 9;

        // COUNT(*) with no GROUP BY yields a single row, so the ORDER BY terms cannot change the
        // result; they still hold placeholders, which is why nine values are bound.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) From LiveChannelModel WHERE connectionId = ? AND name LIKE ? AND category_id = ? AND (CASE WHEN (?) THEN tv_archive = '1' ELSE tv_archive = '1' OR tv_archive = '0' END) AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (? == 'AtoZ') THEN name END ASC, CASE WHEN (? == 'ZtoA') THEN name END DESC", i);

        acquire.bindLong(1, n);

        if (s == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, s);
        }

        if (s2 == null) {
            acquire.bindNull(3);
        } else {
            acquire.bindString(3, s2);
        }

        acquire.bindLong(4, b2 ? 1 : 0);

        acquire.bindLong(5, b ? 1 : 0);

        if (s3 == null) {
            acquire.bindNull(6);
        } else {
            acquire.bindString(6, s3);
        }

        if (s3 == null) {
            acquire.bindNull(7);
        } else {
            acquire.bindString(7, s3);
        }

        if (s3 == null) {
            acquire.bindNull(8);
        } else {
            acquire.bindString(8, s3);
        }

        if (s3 == null) {
            acquire.bindNull(9);
        } else {
            acquire.bindString(9, s3);
        }

        CancellationSignal createSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, createSignal, new LiveChannelCountLoader(this, acquire), continuation);
    }

    /**
     * Paged form of getLiveChannelsLimited: n2 is the page size bound to LIMIT and n3 the number
     * of rows skipped by OFFSET. Example: n2 50 and n3 100 return rows 101 to 150 of the sorted
     * result. Pages only follow each other reliably when the sort key fixes an order; with all
     * CASE terms NULL, SQLite may return rows in any order.
     */
    public final Object getLiveChannelsPage(final long n, final String s, final int n2, final int n3, final boolean b, final String s2, final boolean b2, final Continuation<? super List<LiveChannelModel>> continuation) {
        int i = 10;

        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * From LiveChannelModel WHERE connectionId = ? AND name LIKE ? AND (CASE WHEN (?) THEN tv_archive = '1' ELSE tv_archive = '1' OR tv_archive = '0' END) AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (? == 'AtoZ') THEN name END ASC, CASE WHEN (? == 'ZtoA') THEN name END DESC LIMIT ? OFFSET ?", i);
        acquire.bindLong(1, n);

        if (s == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, s);
        }

        acquire.bindLong(3, b2 ? 1 : 0);

        acquire.bindLong(4, b ? 1 : 0);

        if (s2 == null) {
            acquire.bindNull(5);
        } else {
            acquire.bindString(5, s2);
        }

        if (s2 == null) {
            acquire.bindNull(6);
        } else {
            acquire.bindString(6, s2);
        }

        if (s2 == null) {
            acquire.bindNull(7);
        } else {
            acquire.bindString(7, s2);
        }

        if (s2 == null) {
            acquire.bindNull(8);
        } else {
            acquire.bindString(8, s2);
        }

        acquire.bindLong(9, n2);

        acquire.bindLong(10, n3);

        CancellationSignal createSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, createSignal, new LiveChannelLoader(this, acquire), continuation);
    }

    /**
     * Favourite channels with the filters of getLiveChannelsLimited but no LIMIT; b fills the
     * catch-up slot and visibleOnly the hidden slot.
     */
    public final Object getFavouriteChannels(long connectionId, String pattern, boolean visibleOnly, String sortOrder, boolean b, Continuation<? super List<LiveChannelModel>> cont) {
        final String acquire = "SELECT * From LiveChannelModel WHERE connectionId = ? AND name LIKE ? AND favourite = '1' AND (CASE WHEN (?) THEN tv_archive = '1' ELSE tv_archive = '1' OR tv_archive = '0' END) AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (? == 'AtoZ') THEN name END ASC, CASE WHEN (? == 'ZtoA') THEN name END DESC";
        final int queryParamCount = 8;
        final RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire(acquire, queryParamCount);
        // index advances after each bind and ends at 9, one past queryParamCount; a new
        // placeholder needs a change to the SQL, to the count and to a bind in the matching
        // position.
        int index = 1; // Statement is 1-indexed
        // ── 1. connectionId (Long) ──────────────────────────────────────────────────
        roomQuery.bindLong(index++, connectionId);
        // ── 2. LIKE pattern (String) ────────────────────────────────────────────────
        if (pattern == null) {
            roomQuery.bindNull(index++);
        } else {
            roomQuery.bindString(index++, pattern);
        }
        // ── 3. archive flag (Boolean → 0/1) ────────────────────────────────────────
        roomQuery.bindLong(index++, b ? 1 : 0);
        // ── 4. hidden flag (Boolean → 0/1) ─────────────────────────────────────────
        roomQuery.bindLong(index++, visibleOnly ? 1 : 0);
        // ── 5-8. CASE WHEN conditions — all bound to the same value ─────────────────
        for (int i = 0; i < 4; i++) {
            // A null sortOrder binds NULL in all four slots, so every ORDER BY term is NULL.
            if (sortOrder == null) {
                roomQuery.bindNull(index++);
            } else {
                roomQuery.bindString(index++, sortOrder);
            }
        }

        final CancellationSignal signal = DBUtil.createCancellationSignal();
        final RoomDatabase database = this.database;
        final LiveChannelLoader job = new LiveChannelLoader(this, roomQuery);
        // Runs on Room's query dispatcher without a transaction; the caller suspends until the
        // loader returns.
        Object result = CoroutinesRoom.execute(database, false, signal, job, cont);
        return result;
    }

    /**
     * Whole-row counterpart of countLiveChannelsByCategory with the same slot layout: s2 is the
     * category, b2 the catch-up flag, b the hidden flag and s3 the sort key.
     */
    public final Object getLiveChannelsByCategory(final long n, final String s, final String s2, final boolean b, final String s3, final boolean b2, final Continuation<? super List<LiveChannelModel>> continuation) {
        int i = 9;

        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * From LiveChannelModel WHERE connectionId = ? AND name LIKE ? AND category_id = ? AND (CASE WHEN (?) THEN tv_archive = '1' ELSE tv_archive = '1' OR tv_archive = '0' END) AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (? == 'AtoZ') THEN name END ASC, CASE WHEN (? == 'ZtoA') THEN name END DESC", i);

        acquire.bindLong(1, n);

        if (s == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, s);
        }

        if (s2 == null) {
            acquire.bindNull(3);
        } else {
            acquire.bindString(3, s2);
        }

        acquire.bindLong(4, b2 ? 1 : 0);

        acquire.bindLong(5, b ? 1 : 0);

        if (s3 == null) {
            acquire.bindNull(6);
        } else {
            acquire.bindString(6, s3);
        }

        if (s3 == null) {
            acquire.bindNull(7);
        } else {
            acquire.bindString(7, s3);
        }

        if (s3 == null) {
            acquire.bindNull(8);
        } else {
            acquire.bindString(8, s3);
        }

        if (s3 == null) {
            acquire.bindNull(9);
        } else {
            acquire.bindString(9, s3);
        }

        CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, signal, new LiveChannelLoader(this, acquire), continuation);
    }

    /**
     * Paged version of getLiveChannelsByCategory with eleven slots: n2 as LIMIT in slot 10 and n3
     * as OFFSET in slot 11.
     */
    public final Object getLiveChannelsByCategoryPage(final long n, final String s, final String s2, final int n2, final int n3, final boolean b, final String s3, final boolean b2, final Continuation<? super List<LiveChannelModel>> continuation) {
        int i = 11;

        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * From LiveChannelModel WHERE connectionId = ? AND name LIKE ? AND category_id = ? AND (CASE WHEN (?) THEN tv_archive = '1' ELSE tv_archive = '1' OR tv_archive = '0' END) AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (? == 'AtoZ') THEN name END ASC, CASE WHEN (? == 'ZtoA') THEN name END DESC LIMIT ? OFFSET ?", i);
        acquire.bindLong(1, n);

        if (s == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, s);
        }

        if (s2 == null) {
            acquire.bindNull(3);
        } else {
            acquire.bindString(3, s2);
        }

        acquire.bindLong(4, b2 ? 1 : 0);

        acquire.bindLong(5, b ? 1 : 0);

        if (s3 == null) {
            acquire.bindNull(6);
        } else {
            acquire.bindString(6, s3);
        }

        if (s3 == null) {
            acquire.bindNull(7);
        } else {
            acquire.bindString(7, s3);
        }

        if (s3 == null) {
            acquire.bindNull(8);
        } else {
            acquire.bindString(8, s3);
        }

        if (s3 == null) {
            acquire.bindNull(9);
        } else {
            acquire.bindString(9, s3);
        }

        acquire.bindLong(10, n2);

        acquire.bindLong(11, n3);

        CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, signal, new LiveChannelLoader(this, acquire), continuation);
    }

    /**
     * Counts favourite channels with the filters of getFavouriteChannels. In both, the third
     * argument fills the hidden slot and the fifth the catch-up slot: here b2 is catch-up and b is
     * hidden.
     */
    public final Object countFavouriteChannels(final long n, final String s, final boolean b, final String s2, final boolean b2, final Continuation<? super Long> continuation) {
        int i = 8;

        // The ORDER BY cannot change the single COUNT row, but its four slots still need the sort
        // key s2.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) From LiveChannelModel WHERE connectionId = ? AND name LIKE ? AND favourite = '1' AND (CASE WHEN (?) THEN tv_archive = '1' ELSE tv_archive = '1' OR tv_archive = '0' END) AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (? == 'AtoZ') THEN name END ASC, CASE WHEN (? == 'ZtoA') THEN name END DESC", i);

        acquire.bindLong(1, n);

        if (s == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, s);
        }

        acquire.bindLong(3, b2 ? 1 : 0);

        acquire.bindLong(4, b ? 1 : 0);

        if (s2 == null) {
            acquire.bindNull(5);
        } else {
            acquire.bindString(5, s2);
        }

        if (s2 == null) {
            acquire.bindNull(6);
        } else {
            acquire.bindString(6, s2);
        }

        if (s2 == null) {
            acquire.bindNull(7);
        } else {
            acquire.bindString(7, s2);
        }

        if (s2 == null) {
            acquire.bindNull(8);
        } else {
            acquire.bindString(8, s2);
        }

        CancellationSignal createSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, createSignal, new LiveChannelCountLoader(this, acquire), continuation);
    }

    /**
     * One row per category of the connection, matched by category_name LIKE s, with b2 on
     * catch-up, b on hidden and s2 as the sort key.
     */
    public final Object getCategoryGroups(final long n, final String s, final boolean b, final String s2, final boolean b2, final Continuation<? super List<LiveChannelModel>> continuation) {
        int i = 8;

        // GROUP BY category_id folds each category's channels into one row. COUNT(*) counts the
        // channels left after the catch-up and hidden filters, and the other columns come from one
        // row of the group, as SQLite allows bare columns in an aggregate query. Example: three
        // visible channels in one category give one row with a count of 3. DEFAULT sorts by
        // default_category_index instead of num.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT *,COUNT(*) as channel_count_per_group From LiveChannelModel WHERE connectionId = ? AND category_name LIKE ? AND (CASE WHEN (?) THEN tv_archive = '1' ELSE tv_archive = '1' OR tv_archive = '0' END) AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) GROUP BY category_id ORDER BY CASE WHEN (? == 'DEFAULT') THEN default_category_index END, CASE WHEN (? == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (? == 'AtoZ') THEN name END ASC, CASE WHEN (? == 'ZtoA') THEN name END DESC", i);

        acquire.bindLong(1, n);

        if (s == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, s);
        }

        acquire.bindLong(3, b2 ? 1 : 0);

        acquire.bindLong(4, b ? 1 : 0);

        if (s2 == null) {
            acquire.bindNull(5);
        } else {
            acquire.bindString(5, s2);
        }

        if (s2 == null) {
            acquire.bindNull(6);
        } else {
            acquire.bindString(6, s2);
        }

        if (s2 == null) {
            acquire.bindNull(7);
        } else {
            acquire.bindString(7, s2);
        }

        if (s2 == null) {
            acquire.bindNull(8);
        } else {
            acquire.bindString(8, s2);
        }

        CancellationSignal createSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, createSignal, new LiveChannelLoader(this, acquire), continuation);
    }

    /**
     * Appends EPGModelDescription rows to the lists already in map, keyed by epg_channel_id;
     * nothing is returned, so the caller reads the filled lists afterwards.
     */
    public final void fillEpgDescriptions(ArrayMap<String, ArrayList<EPGModelDescription>> map) {
        // With no keys there is nothing to look up, so no query runs.
        if (map.isEmpty()) {
            return;
        }

        // Query in batches of at most 999 keys
        if (map.size() > 999) {
            // Splits the keys into maps of 999 because SQLite has commonly capped a statement at
            // 999 bound parameters. Each sub-map holds the caller's own list objects, so rows
            // added in the recursive call land in them. Example: 2500 keys run as batches of 999,
            // 999 and 502.
            ArrayMap<String, ArrayList<EPGModelDescription>> tmpMap = new ArrayMap<>(999);
            int count = 0;
            for (int i = 0, limit = map.size(); i < limit; i++) {
                tmpMap.put(map.keyAt(i), map.valueAt(i));
                count++;
                if (count == 999) {
                    this.fillEpgDescriptions(tmpMap);
                    tmpMap = new ArrayMap<>(999);
                    count = 0;
                }
            }
            // Flushes the last partial batch; without it the trailing keys, 502 in the example,
            // would get no rows.
            if (count > 0) this.fillEpgDescriptions(tmpMap);
            return;
        }

        final StringBuilder stringBuilder = StringUtil.newStringBuilder();
        stringBuilder.append("SELECT `uid`,`connectionId`,`epg_channel_id`" +
                ",`programme_date`,`start_time`,`end_time`,`programme_title`,`programme_desc`");
        stringBuilder.append(" FROM `EPGModelDescription` WHERE `epg_channel_id` IN (");
        final int inputSize = map.size();
        // One placeholder per key, in the order in which the bind loop below walks the key set.
        StringUtil.appendPlaceholders(stringBuilder, inputSize);
        stringBuilder.append(")");

        final String sql = stringBuilder.toString();
        int argCount = 0 + inputSize;
        final RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire(sql, argCount);
        int i = 1;
        for (String item : map.keySet()) {
            if (item == null) roomQuery.bindNull(i++);
            else roomQuery.bindString(i++, item);
        }
        // Runs synchronously on the caller's thread with no cancellation signal; finally closes
        // the cursor on every path, including the early return below.
        Cursor cursor = DBUtil.query(database, roomQuery, false, null);
        try {
            int itemKeyIndex = CursorUtil.getColumnIndex(cursor, "epg_channel_id");
            // -1 means the result has no such column, and the lists are then left as they were.
            if (itemKeyIndex == -1) return;
            while (cursor.moveToNext()) {
                if (cursor.isNull(itemKeyIndex)) continue;
                String key = cursor.getString(itemKeyIndex);
                // Rows for keys not in the map are skipped; every row for a key goes into that
                // key's one list, so repeated rows in the table show up as repeated items.
                ArrayList<EPGModelDescription> result = map.get(key);
                if (result == null) continue;
                // Columns are read by position, so the indices must follow the SELECT list: 0 uid,
                // 1 connectionId, 2 epg_channel_id, 3 programme_date, 4 and 5 start and end time,
                // 6 title, 7 description; a NULL in a text column becomes null.
                EPGModelDescription item = new EPGModelDescription(
                        cursor.getLong(0),
                        cursor.getLong(1),
                        cursor.isNull(2) ? null : cursor.getString(2),
                        cursor.isNull(3) ? null : cursor.getString(3),
                        cursor.getLong(4),
                        cursor.getLong(5),
                        cursor.isNull(6) ? null : cursor.getString(6),
                        cursor.isNull(7) ? null : cursor.getString(7)
                );
                result.add(item);
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Works the same way as fillEpgDescriptions, for EPGModel rows with six columns instead of
     * eight.
     */
    public final void fillEpgModels(ArrayMap<String, ArrayList<EPGModel>> map) {
        if (map.isEmpty()) {
            return;
        }
        // Query in batches of at most 999 keys
        if (map.size() > 999) {
            ArrayMap<String, ArrayList<EPGModel>> tmpMap = new ArrayMap<>(999);
            int count = 0;
            for (int i = 0, limit = map.size(); i < limit; i++) {
                tmpMap.put(map.keyAt(i), map.valueAt(i));
                count++;
                if (count == 999) {
                    this.fillEpgModels(tmpMap);
                    tmpMap = new ArrayMap<>(999);
                    count = 0;
                }
            }
            if (count > 0) this.fillEpgModels(tmpMap);
            return;
        }

        final StringBuilder stringBuilder = StringUtil.newStringBuilder();
        // The column order here fixes the cursor positions read below: title at 3, start at 4 and
        // end at 5.
        stringBuilder.append("SELECT `uid`,`connectionId`,`epg_channel_id`,`programme_title`,`start_time`" +
                ",`end_time`");
        stringBuilder.append(" FROM `EPGModel` WHERE `epg_channel_id` IN (");
        final int inputSize = map.size();
        StringUtil.appendPlaceholders(stringBuilder, inputSize);
        stringBuilder.append(")");

        final String sql = stringBuilder.toString();
        int argCount = 0 + inputSize;
        final RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire(sql, argCount);
        int i = 1;
        for (String item : map.keySet()) {
            if (item == null) roomQuery.bindNull(i++);
            else roomQuery.bindString(i++, item);
        }
        Cursor cursor = DBUtil.query(database, roomQuery, false, null);
        try {
            int itemKeyIndex = CursorUtil.getColumnIndex(cursor, "epg_channel_id");
            if (itemKeyIndex == -1) return;
            while (cursor.moveToNext()) {
                if (cursor.isNull(itemKeyIndex)) continue;
                String key = cursor.getString(itemKeyIndex);
                ArrayList<EPGModel> result = map.get(key);
                if (result == null) continue;
                EPGModel item = new EPGModel(
                        cursor.getLong(0),
                        cursor.getLong(1),
                        cursor.isNull(2) ? null : cursor.getString(2),
                        cursor.isNull(3) ? null : cursor.getString(3),
                        cursor.getLong(4),
                        cursor.getLong(5)
                );
                result.add(item);
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Inserts the channels in one transaction and returns their new row ids, one per channel.
     */
    public final Object insert(final List<LiveChannelModel> channels, final Continuation<? super List<Long>> continuation) {
        // true makes execute treat this as a write. The explicit transaction makes the batch all
        // or nothing: endTransaction without setTransactionSuccessful rolls back every row if any
        // insert throws.
        return CoroutinesRoom.execute(this.database, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() {
                database.beginTransaction();
                try {
                    // Ids come back in the order of channels, and a row replaced by INSERT OR
                    // REPLACE also yields an id.
                    final List<Long> ids = insertionAdapterOfLiveChannelModel.insertAndReturnIdsList(channels);
                    database.setTransactionSuccessful();
                    return ids;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Deletes every channel of the connection, before a refresh stores the new list.
     */
    public final Object deleteChannels(final long connectionId, final Continuation<? super Unit> continuation) {
        // The write flag sends this down Room's write path; RowInsertTask receives this DAO and
        // the connection id, and its completion resumes the Unit continuation.
        return CoroutinesRoom.execute(this.database, true, new RowInsertTask(this, connectionId), continuation);
    }

    /**
     * Deletes the channels of one category and returns how many rows went.
     */
    public final Object deleteCategory(final long connectionId, final String categoryId, final Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Integer>() {
            @Override
            public Integer call() {
                // Binding happens before beginTransaction, and the statement is released only
                // after endTransaction so the next call can acquire the shared statement again.
                final SupportSQLiteStatement stmt = deleteCategoryStatement.acquire();
                stmt.bindLong(1, connectionId);
                bindText(stmt, 2, categoryId);
                database.beginTransaction();
                try {
                    // Is 0 when the category has no rows, or when categoryId is null, since
                    // category_id = NULL matches nothing.
                    final int rows = stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return rows;
                } finally {
                    database.endTransaction();
                    deleteCategoryStatement.release(stmt);
                }
            }
        }, continuation);
    }

    /**
     * The live categories of the connection, in the order the portal sent them.
     */
    public final Object getCategory(final long connectionId, final Continuation<? super List<CategoryModel>> continuation) {
        // streamType is bound to the enum constant's name, so only rows stored with exactly that
        // text match; categoryIndex fixes the order.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM CategoryModel WHERE connectionId = ? AND streamType = ? ORDER BY categoryIndex", 2);
        acquire.bindLong(1, connectionId);
        acquire.bindString(2, PSStreamType.LIVE.name());
        // Runs against categoryDao.db, with CategoryCursorLoader built on categoryDao rather than
        // on this DAO.
        return CoroutinesRoom.execute(this.categoryDao.db, false, DBUtil.createCancellationSignal(), new CategoryCursorLoader(this.categoryDao, acquire), continuation);
    }

    /**
     * Channels played before (HistoryModel rows of the given stream type), the last played first.
     * isCatchup keeps only channels with catch-up and isExcludeHidden only visible ones.
     */
    public final Object getRecentChannels(final long connectionId, final String mediaType, final boolean isCatchup, final boolean isExcludeHidden, final int limit, final Continuation<? super List<LiveChannelWithEpgModel>> continuation) {
        // The query comes from recentChannelsQuery, so the suspending and the sync paths bind
        // identically.
        final RoomSQLiteQuery acquire = recentChannelsQuery(connectionId, mediaType, isCatchup, isExcludeHidden, limit);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new FavouriteEpgChannelLoader(this, acquire), continuation);
    }

    /**
     * getRecentChannels for live history, run on the caller's thread.
     */
    public final List<LiveChannelWithEpgModel> getRecentChannelsSync(final long connectionId, final int limit, final boolean isExcludeHidden, final boolean isCatchup) {
        final RoomSQLiteQuery acquire = recentChannelsQuery(connectionId, MediaType.LIVE.getValue(), isCatchup, isExcludeHidden, limit);
        // call() runs the query directly, so the calling thread blocks until the rows are read.
        return new FavouriteEpgChannelLoader(this, acquire).call();
    }

    /**
     * Slots: 1 connection, 2 history stream type, 3 catch-up flag, 4 hidden flag, 5 limit.
     */
    private static RoomSQLiteQuery recentChannelsQuery(final long connectionId, final String mediaType, final boolean isCatchup, final boolean isExcludeHidden, final int limit) {
        // One row per channel, ordered by its latest play; last_watch_at holds epoch milliseconds
        // as text.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT LiveChannelModel.* FROM LiveChannelModel INNER JOIN HistoryModel ON HistoryModel.stream_id = LiveChannelModel.stream_id AND HistoryModel.connectionId = LiveChannelModel.connectionId WHERE LiveChannelModel.connectionId = ? AND HistoryModel.stream_type = ? AND (CASE WHEN (?) THEN LiveChannelModel.tv_archive = '1' ELSE LiveChannelModel.tv_archive = '1' OR LiveChannelModel.tv_archive = '0' END) AND (CASE WHEN (?) THEN LiveChannelModel.hidden = 0 ELSE LiveChannelModel.hidden = 1 OR LiveChannelModel.hidden = 0 END) GROUP BY LiveChannelModel.uid ORDER BY MAX(CAST(HistoryModel.last_watch_at AS INTEGER)) DESC LIMIT ?", 5);
        // The CAST makes the ordering numeric: as text '900' sorts above '1000', as integers 1000
        // comes first in DESC order. Example: plays at 1000 and 5000 for channel A and one at 3000
        // for B give A (5000) then B. The join also requires the same connectionId, so history
        // from another connection never matches.
        acquire.bindLong(1, connectionId);
        // A null mediaType binds NULL, and stream_type = NULL selects no history rows.
        bindText(acquire, 2, mediaType);
        acquire.bindLong(3, isCatchup ? 1 : 0);
        acquire.bindLong(4, isExcludeHidden ? 1 : 0);
        // A negative limit returns every played channel, and 0 returns none.
        acquire.bindLong(5, limit);
        return acquire;
    }

    /**
     * The channels nearest to key in added time (epoch seconds), nearest first: a key of now gives
     * the newest channels first. hidden 1 leaves hidden channels out.
     */
    public final Object getRecentlyWatched(final double key, final long connectionId, final int hidden, final int limit, final Continuation<? super List<LiveChannelModel>> continuation) {
        // added is cast to an integer and ABS takes its gap from key. Example: key 1000 and added
        // values 990, 1020 and 1100 give gaps 10, 20 and 100, so the rows come back in that order.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM LiveChannelModel WHERE connectionId = ? AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY ABS(CAST(added AS INTEGER) - ?) LIMIT ?", 4);
        acquire.bindLong(1, connectionId);
        // hidden is bound as given: any non-zero value counts as true in the CASE and keeps hidden
        // = 0 rows only, while 0 keeps both.
        acquire.bindLong(2, hidden);
        acquire.bindDouble(3, key);
        acquire.bindLong(4, limit);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new LiveChannelLoader(this, acquire), continuation);
    }

    /**
     * The newest channels by added time.
     */
    public final Object getRecentlyWatchedLimit(final long connectionId, final int hidden, final int limit, final Continuation<? super List<LiveChannelModel>> continuation) {
        // Unlike getRecentlyWatched there is no reference time: added is sorted descending, cast
        // so that '99' does not sort above '100'.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM LiveChannelModel WHERE connectionId = ? AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CAST(added AS INTEGER) DESC LIMIT ?", 3);
        acquire.bindLong(1, connectionId);
        acquire.bindLong(2, hidden);
        acquire.bindLong(3, limit);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new LiveChannelLoader(this, acquire), continuation);
    }

    public final Object getTotalFavouriteCount(final long connectionId, final Continuation<? super Long> continuation) {
        // The SQL has two slots; connectionId goes to DaoStatementBinder.prepareStatement, and the
        // favourite slot is bound on the next line.
        final RoomSQLiteQuery acquire = DaoStatementBinder.prepareStatement(this, "SELECT COUNT(*) FROM LiveChannelModel WHERE connectionId = ? AND favourite = ?", 2, 1, connectionId);
        // favourite is compared with the integer 1, the value the insert adapter binds for true.
        acquire.bindLong(2, 1);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new LiveChannelCountLoader(this, acquire), continuation);
    }

    public final Object getTotalLiveTvCount2(final long connectionId, final Continuation<? super Long> continuation) {
        // Counts every channel of the connection, hidden and catch-up alike, since no other filter
        // applies.
        final RoomSQLiteQuery acquire = DaoStatementBinder.prepareStatement(this, "SELECT COUNT(*) FROM LiveChannelModel WHERE connectionId = ?", 1, 1, connectionId);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new LiveChannelCountLoader(this, acquire), continuation);
    }

    /**
     * The channels of a category that have an EPG id; an empty list means the category has no
     * guide.
     */
    public final Object isLiveChannelEpgList(final long connectionId, final String categoryId, final boolean isExcludeHidden, final Continuation<? super List<LiveChannelModel>> continuation) {
        // Sorted by num alone, with no sort-key slots; the EPG test drops empty ids, the text
        // 'null' and NULL ids alike.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM LiveChannelModel WHERE connectionId = ? AND category_id = ? AND epg_channel_id != 'null' AND epg_channel_id != '' AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY num", 3);
        acquire.bindLong(1, connectionId);
        bindText(acquire, 2, categoryId);
        acquire.bindLong(3, isExcludeHidden ? 1 : 0);
        // This query is handed to LiveChannelCallable rather than LiveChannelLoader, and its
        // result completes the List<LiveChannelModel> continuation.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new LiveChannelCallable(this, acquire), continuation);
    }

    /**
     * How many channels of the category have catch-up (tv_archive '1').
     */
    public final Object getCategoryContentCount(final String categoryId, final long connectionId, final Continuation<? super Long> continuation) {
        // Counts only catch-up channels, and hidden ones are included because the query has no
        // hidden clause.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM LiveChannelModel WHERE connectionId = ? AND category_id = ? AND tv_archive = '1'", 2);
        acquire.bindLong(1, connectionId);
        bindText(acquire, 2, categoryId);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new LiveChannelCountLoader(this, acquire), continuation);
    }
}
