package io.device.neun;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.CoroutinesRoom;

/**
 * Keeps one count per connection and stream type: the insert replaces on the unique index
 * (connectionId, streamType), so the latest refresh wins.
 */
public final class RefreshDataSink extends DatabaseProvider2 {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<RefreshDataModel> insertionAdapterOfRefreshDataModel;

    public RefreshDataSink(PSDatabase db) {
        this.database = db;
        this.insertionAdapterOfRefreshDataModel = new EntityInsertionAdapter<RefreshDataModel>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `RefreshDataModel` (`uid`,`connectionId`,`streamType`,`count`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, RefreshDataModel entity) {
                statement.bindLong(1, entity.getUid());
                statement.bindLong(2, entity.getConnectionId());
                statement.bindString(3, entity.getStreamType().name());
                statement.bindLong(4, entity.getCount());
                statement.bindLong(5, entity.getUpdated_at());
            }
        };
    }

    @Override
    public final Object insertRefreshData(final RefreshDataModel model, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    insertionAdapterOfRefreshDataModel.insert(model);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public final Object getRefreshModelList(final long connectionId, final Continuation<? super List<RefreshDataModel>> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM RefreshDataModel WHERE connectionId = ?", 1);
        acquire.bindLong(1, connectionId);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<List<RefreshDataModel>>() {
            @Override
            public List<RefreshDataModel> call() {
                final Cursor c = DBUtil.query(database, acquire, false, null);
                try {
                    final int uidIndex = CursorUtil.getColumnIndexOrThrow(c, "uid");
                    final int connectionIdIndex = CursorUtil.getColumnIndexOrThrow(c, "connectionId");
                    final int streamTypeIndex = CursorUtil.getColumnIndexOrThrow(c, "streamType");
                    final int countIndex = CursorUtil.getColumnIndexOrThrow(c, "count");
                    final int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(c, "updated_at");
                    final List<RefreshDataModel> result = new ArrayList<>(c.getCount());
                    while (c.moveToNext()) {
                        result.add(new RefreshDataModel(c.getLong(uidIndex), c.getLong(connectionIdIndex),
                                StreamTypeConverter.toStreamType(c.getString(streamTypeIndex)), c.getInt(countIndex),
                                c.getLong(updatedAtIndex)));
                    }
                    return result;
                } finally {
                    c.close();
                    acquire.release();
                }
            }
        }, continuation);
    }
}
