package io.device.neun;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel;
import com.dorvobex.purplesdk.sdknums.PSStreamType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import androidx.room.CoroutinesRoom;

/**
 * The category queries of the fetch jobs: the categories they have just stored, their catch-up
 * marks and the names of hidden categories that a refresh keeps hidden.
 */
public final class CategoryDao2 {
    public final RoomDatabase db;
    public final SharedSQLiteStatement updateArchiveStatement;

    public CategoryDao2(PSDatabase db) {
        this.db = db;
        this.updateArchiveStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "UPDATE CategoryModel SET isCatchupCategory = ? WHERE connectionId = ? AND categoryId = ? AND streamType = ?";
            }
        };
    }

    /**
     * The categories of a stream type, filtered and sorted as CategoryDao.getCategories.
     */
    public final Object loadCategories(final long uid, final PSStreamType streamType, final boolean isCatchup, final String sortOption, final boolean isExcludeHidden, final Continuation<? super List<CategoryModel>> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM CategoryModel WHERE connectionId = ? AND streamType = ? AND (CASE WHEN (?) THEN isCatchupCategory = 1 ELSE isCatchupCategory = 1 OR isCatchupCategory = 0 END) AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN categoryIndex END, CASE WHEN (? == 'RECENTLY_ADDED') THEN uid END DESC, CASE WHEN (? == 'AtoZ') THEN categoryName END ASC, CASE WHEN (? == 'ZtoA') THEN categoryName END DESC", 8);
        acquire.bindLong(1, uid);
        acquire.bindString(2, streamType.name());
        acquire.bindLong(3, isCatchup ? 1 : 0);
        acquire.bindLong(4, isExcludeHidden ? 1 : 0);
        for (int i = 5; i <= 8; i++) {
            LiveChannelDao.bindText(acquire, i, sortOption);
        }
        return CoroutinesRoom.execute(this.db, false, DBUtil.createCancellationSignal(), new CategoryQueryCallable(this, acquire), continuation);
    }

    /**
     * Marks whether a category holds catch-up channels; returns the rows changed.
     */
    public final Object updateArchiveStatus(final boolean isArchive, final long uid, final String categoryId, final PSStreamType streamType, final Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Integer>() {
            @Override
            public Integer call() {
                final SupportSQLiteStatement stmt = updateArchiveStatement.acquire();
                stmt.bindLong(1, isArchive ? 1 : 0);
                stmt.bindLong(2, uid);
                LiveChannelDao.bindText(stmt, 3, categoryId);
                stmt.bindString(4, streamType.name());
                db.beginTransaction();
                try {
                    final int rows = stmt.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return rows;
                } finally {
                    db.endTransaction();
                    updateArchiveStatement.release(stmt);
                }
            }
        }, continuation);
    }

    /**
     * The names of the stream type's hidden categories.
     */
    public final Object getCategories(final long uid, final PSStreamType streamType, final Continuation<? super List<String>> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT categoryName FROM CategoryModel WHERE connectionId = ? AND streamType = ? AND hidden = ?", 3);
        acquire.bindLong(1, uid);
        acquire.bindString(2, streamType.name());
        acquire.bindLong(3, 1);
        return CoroutinesRoom.execute(this.db, false, DBUtil.createCancellationSignal(), new Callable<List<String>>() {
            @Override
            public List<String> call() {
                final Cursor cursor = DBUtil.query(db, acquire, false, null);
                try {
                    final List<String> names = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        names.add(cursor.isNull(0) ? null : cursor.getString(0));
                    }
                    return names;
                } finally {
                    cursor.close();
                    acquire.release();
                }
            }
        }, continuation);
    }
}
