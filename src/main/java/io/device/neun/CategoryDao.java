package io.device.neun;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel;
import com.dorvobex.purplesdk.sdknums.PSStreamType;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.CoroutinesRoom;
import androidx.room.util.DBUtil;

/**
 * Reads and flags the categories (CategoryModel) of a connection. The filters follow the live
 * queries: a flag bound as 1 makes its CASE keep only visible (hidden = 0) or catch-up rows, and
 * the sort key, a PSSortOption name, is bound once for each ORDER BY CASE. A country is the
 * category's countryName, or its countryNameByCatId when byCategoryId is set.
 */
public final class CategoryDao {
    public final RoomDatabase db;
    public final SharedSQLiteStatement updateHiddenStatement;
    public final SharedSQLiteStatement updateParentalControlStatement;
    public final EntityInsertionAdapter<CategoryModel> insertionAdapterOfCategoryModel;
    public final SharedSQLiteStatement deleteCategoriesStatement;

    public CategoryDao(PSDatabase db) {
        this.db = db;
        this.insertionAdapterOfCategoryModel = new EntityInsertionAdapter<CategoryModel>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `CategoryModel` (`uid`,`connectionId`,`categoryIndex`,`categoryId`,`countryIndex`,`categoryName`,`streamType`,`countryName`,`countryCode`,`categoryImage`,`countryNameByCatId`,`countryCodeByCatId`,`parental_control`,`isCatchupCategory`,`hidden`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CategoryModel entity) {
                statement.bindLong(1, entity.getUid());
                statement.bindLong(2, entity.getConnectionId());
                statement.bindLong(3, entity.getCategoryIndex());
                LiveChannelDao.bindText(statement, 4, entity.getCategoryId());
                statement.bindLong(5, entity.getCountryIndex());
                LiveChannelDao.bindText(statement, 6, entity.getCategoryName());
                statement.bindString(7, entity.getStreamType().name());
                LiveChannelDao.bindText(statement, 8, entity.getCountryName());
                LiveChannelDao.bindText(statement, 9, entity.getCountryCode());
                LiveChannelDao.bindText(statement, 10, entity.getCategoryImage());
                LiveChannelDao.bindText(statement, 11, entity.getCountryNameByCatId());
                LiveChannelDao.bindText(statement, 12, entity.getCountryCodeByCatId());
                statement.bindLong(13, entity.getParental_control() ? 1 : 0);
                statement.bindLong(14, entity.isCatchupCategory() ? 1 : 0);
                statement.bindLong(15, entity.getHidden() ? 1 : 0);
            }
        };
        this.deleteCategoriesStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM CategoryModel WHERE connectionId = ? AND streamType = ?";
            }
        };
        this.updateHiddenStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "UPDATE CategoryModel SET hidden = ? WHERE connectionId = ? AND categoryId = ? AND streamType = ?";
            }
        };
        this.updateParentalControlStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "UPDATE CategoryModel SET parental_control = ? WHERE connectionId = ? AND categoryId = ? AND streamType = ?";
            }
        };
    }

    private Object categories(final RoomSQLiteQuery acquire, final Continuation<? super List<CategoryModel>> continuation) {
        return CoroutinesRoom.execute(this.db, false, DBUtil.createCancellationSignal(), new CategoryCursorLoader(this, acquire), continuation);
    }

    /**
     * The live categories that hold at least one channel with an EPG id.
     */
    public final Object getCategoriesWithEPGChannel(final long uid, final boolean isExcludeHidden, final Continuation<? super List<CategoryModel>> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM CategoryModel WHERE connectionId = ? AND streamType = ? AND categoryId IN (SELECT category_id FROM LiveChannelModel WHERE connectionId = ? AND epg_channel_id != 'null' AND epg_channel_id != '') AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY categoryIndex", 4);
        acquire.bindLong(1, uid);
        acquire.bindString(2, PSStreamType.LIVE.name());
        acquire.bindLong(3, uid);
        acquire.bindLong(4, isExcludeHidden ? 1 : 0);
        return categories(acquire, continuation);
    }

    public final Object getCategories(final long uid, final PSStreamType streamType, final boolean isExcludeHidden, final String sortOption, final boolean isCatchUp, final Continuation<? super List<CategoryModel>> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM CategoryModel WHERE connectionId = ? AND streamType = ? AND (CASE WHEN (?) THEN isCatchupCategory = 1 ELSE isCatchupCategory = 1 OR isCatchupCategory = 0 END) AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN categoryIndex END, CASE WHEN (? == 'RECENTLY_ADDED') THEN uid END DESC, CASE WHEN (? == 'AtoZ') THEN categoryName END ASC, CASE WHEN (? == 'ZtoA') THEN categoryName END DESC", 8);
        acquire.bindLong(1, uid);
        acquire.bindString(2, streamType.name());
        acquire.bindLong(3, isCatchUp ? 1 : 0);
        acquire.bindLong(4, isExcludeHidden ? 1 : 0);
        for (int i = 5; i <= 8; i++) {
            LiveChannelDao.bindText(acquire, i, sortOption);
        }
        return categories(acquire, continuation);
    }

    /**
     * One category per country among the categories that have EPG channels, in country order.
     */
    public final Object getAvailableEpgCategoryCountryList(final long uid, final PSStreamType streamType, final boolean isCatchup, final boolean byCategoryId, final boolean isExcludeHidden, final Continuation<? super List<CategoryModel>> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM CategoryModel WHERE connectionId = ? AND streamType = ? AND categoryId IN (SELECT category_id FROM LiveChannelModel WHERE connectionId = ? AND epg_channel_id != 'null' AND epg_channel_id != '') AND (CASE WHEN (?) THEN isCatchupCategory = 1 ELSE isCatchupCategory = 1 OR isCatchupCategory = 0 END) AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) AND (CASE WHEN (?) THEN countryNameByCatId ELSE countryName END) != '' GROUP BY (CASE WHEN (?) THEN countryNameByCatId ELSE countryName END) ORDER BY countryIndex", 7);
        acquire.bindLong(1, uid);
        acquire.bindString(2, streamType.name());
        acquire.bindLong(3, uid);
        acquire.bindLong(4, isCatchup ? 1 : 0);
        acquire.bindLong(5, isExcludeHidden ? 1 : 0);
        acquire.bindLong(6, byCategoryId ? 1 : 0);
        acquire.bindLong(7, byCategoryId ? 1 : 0);
        return categories(acquire, continuation);
    }

    /**
     * The live categories of one country that have EPG channels.
     */
    public final Object getCategoriesWithEPGChannelByCountry(final long uid, final boolean byCategoryId, final String countryName, final boolean isExcludeHidden, final Continuation<? super List<CategoryModel>> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM CategoryModel WHERE connectionId = ? AND streamType = ? AND categoryId IN (SELECT category_id FROM LiveChannelModel WHERE connectionId = ? AND epg_channel_id != 'null' AND epg_channel_id != '') AND (CASE WHEN (?) THEN countryNameByCatId ELSE countryName END) = ? AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY categoryIndex", 6);
        acquire.bindLong(1, uid);
        acquire.bindString(2, PSStreamType.LIVE.name());
        acquire.bindLong(3, uid);
        acquire.bindLong(4, byCategoryId ? 1 : 0);
        LiveChannelDao.bindText(acquire, 5, countryName);
        acquire.bindLong(6, isExcludeHidden ? 1 : 0);
        return categories(acquire, continuation);
    }

    public final Object getCategoryByCountry(final long uid, final PSStreamType streamType, final boolean byCategoryId, final String countryName, final boolean isExcludeHidden, final String sortOption, final boolean isCatchUp, final Continuation<? super List<CategoryModel>> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM CategoryModel WHERE connectionId = ? AND streamType = ? AND (CASE WHEN (?) THEN countryNameByCatId ELSE countryName END) = ? AND (CASE WHEN (?) THEN isCatchupCategory = 1 ELSE isCatchupCategory = 1 OR isCatchupCategory = 0 END) AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN categoryIndex END, CASE WHEN (? == 'RECENTLY_ADDED') THEN uid END DESC, CASE WHEN (? == 'AtoZ') THEN categoryName END ASC, CASE WHEN (? == 'ZtoA') THEN categoryName END DESC", 10);
        acquire.bindLong(1, uid);
        acquire.bindString(2, streamType.name());
        acquire.bindLong(3, byCategoryId ? 1 : 0);
        LiveChannelDao.bindText(acquire, 4, countryName);
        acquire.bindLong(5, isCatchUp ? 1 : 0);
        acquire.bindLong(6, isExcludeHidden ? 1 : 0);
        for (int i = 7; i <= 10; i++) {
            LiveChannelDao.bindText(acquire, i, sortOption);
        }
        return categories(acquire, continuation);
    }

    /**
     * One category per country of the stream type, in country order; categories without a
     * country are left out.
     */
    public final Object getCategoryGroupByStreamType(final long uid, final PSStreamType streamType, final boolean byCategoryId, final boolean isExcludeHidden, final boolean isCatchup, final Continuation<? super List<CategoryModel>> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM CategoryModel WHERE connectionId = ? AND streamType = ? AND (CASE WHEN (?) THEN isCatchupCategory = 1 ELSE isCatchupCategory = 1 OR isCatchupCategory = 0 END) AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) AND (CASE WHEN (?) THEN countryNameByCatId ELSE countryName END) != '' GROUP BY (CASE WHEN (?) THEN countryNameByCatId ELSE countryName END) ORDER BY countryIndex", 6);
        acquire.bindLong(1, uid);
        acquire.bindString(2, streamType.name());
        acquire.bindLong(3, isCatchup ? 1 : 0);
        acquire.bindLong(4, isExcludeHidden ? 1 : 0);
        acquire.bindLong(5, byCategoryId ? 1 : 0);
        acquire.bindLong(6, byCategoryId ? 1 : 0);
        return categories(acquire, continuation);
    }

    public final Object updateHidden(final boolean isHidden, final long uid, final String categoryId, final PSStreamType streamType, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new UpdateCategoryHiddenTask(this, isHidden, uid, categoryId, streamType), continuation);
    }

    public final Object updateParentalControl(final boolean isParentalControl, final long uid, final String categoryId, final PSStreamType streamType, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new UpdateCategoryParentalControlTask(this, isParentalControl, uid, categoryId, streamType), continuation);
    }

    /**
     * The names of the connection's categories whose parental-control flag is parentalControl.
     */
    public final Object fetchSingle(final long uid, final boolean parentalControl, final Continuation<? super List<String>> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT categoryName FROM CategoryModel WHERE connectionId = ? AND parental_control = ?", 2);
        acquire.bindLong(1, uid);
        acquire.bindLong(2, parentalControl ? 1 : 0);
        return CoroutinesRoom.execute(this.db, false, DBUtil.createCancellationSignal(), new StringColumnQuery(this, acquire), continuation);
    }

    /**
     * The names of the stream type's categories under parental control, which a refresh keeps.
     */
    public final Object getCategories(final long uid, final PSStreamType streamType, final Continuation<? super List<String>> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT categoryName FROM CategoryModel WHERE connectionId = ? AND streamType = ? AND parental_control = ?", 3);
        acquire.bindLong(1, uid);
        acquire.bindString(2, streamType.name());
        acquire.bindLong(3, 1);
        return CoroutinesRoom.execute(this.db, false, DBUtil.createCancellationSignal(), new StringColumnQuery(this, acquire), continuation);
    }

    /**
     * Stores the categories that a fetch parsed and returns their row ids.
     */
    public final Object insert(final List<CategoryModel> categories, final Continuation<? super List<Long>> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() {
                db.beginTransaction();
                try {
                    final List<Long> ids = insertionAdapterOfCategoryModel.insertAndReturnIdsList(categories);
                    db.setTransactionSuccessful();
                    return ids;
                } finally {
                    db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Deletes a connection's categories of one stream type, before a fetch stores the new ones.
     */
    public final Object deleteCategories(final long uid, final PSStreamType streamType, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final SupportSQLiteStatement stmt = deleteCategoriesStatement.acquire();
                stmt.bindLong(1, uid);
                stmt.bindString(2, streamType.name());
                db.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                    deleteCategoriesStatement.release(stmt);
                }
            }
        }, continuation);
    }
}
