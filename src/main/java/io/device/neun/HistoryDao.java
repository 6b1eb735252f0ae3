package io.device.neun;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel;
import com.dorvobex.purplesdk.sdknums.PSStreamType;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.CoroutinesRoom;
import androidx.room.util.DBUtil;

/**
 * The played items (HistoryModel) of a connection: the player inserts a row when an item is first
 * played and updates its position later; the screens read them back by stream type or id.
 */
public final class HistoryDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<HistoryModel> insertionAdapterOfHistoryModel;
    public final SharedSQLiteStatement clearHistoryStatement;
    public final SharedSQLiteStatement updateHistoryStatement;

    public HistoryDao(PSDatabase db) {
        this.database = db;
        this.insertionAdapterOfHistoryModel = new EntityInsertionAdapter<HistoryModel>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `HistoryModel` (`uid`,`connectionId`,`stream_type`,`stream_id`,`series_id`,`play_name`,`first_watch_at`,`last_watch_at`,`total_length`,`current_length`,`player_type`,`categoryId`,`playing_url`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, HistoryModel entity) {
                statement.bindLong(1, entity.getUid());
                statement.bindLong(2, entity.getConnectionId());
                // Room 2.6 stores an enum by its name.
                LiveChannelDao.bindText(statement, 3, entity.getStream_type() == null ? null : entity.getStream_type().name());
                LiveChannelDao.bindText(statement, 4, entity.getStream_id());
                LiveChannelDao.bindText(statement, 5, entity.getSeries_id());
                LiveChannelDao.bindText(statement, 6, entity.getPlay_name());
                LiveChannelDao.bindText(statement, 7, entity.getFirst_watch_at());
                LiveChannelDao.bindText(statement, 8, entity.getLast_watch_at());
                LiveChannelDao.bindText(statement, 9, entity.getTotal_length());
                LiveChannelDao.bindText(statement, 10, entity.getCurrent_length());
                LiveChannelDao.bindText(statement, 11, entity.getPlayer_type());
                LiveChannelDao.bindText(statement, 12, entity.getCategoryId());
                LiveChannelDao.bindText(statement, 13, entity.getPlaying_url());
            }
        };
        this.clearHistoryStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM HistoryModel WHERE connectionId = ? AND stream_type = ?";
            }
        };
        this.updateHistoryStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "UPDATE HistoryModel SET current_length = ?, last_watch_at = ? WHERE uid = ? AND stream_id = ?";
            }
        };
    }

    /**
     * Inserts one played item and returns its row id.
     */
    public final Object insert(final HistoryModel history, final Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Long>() {
            @Override
            public Long call() {
                database.beginTransaction();
                try {
                    final long id = insertionAdapterOfHistoryModel.insertAndReturnId(history);
                    database.setTransactionSuccessful();
                    return id;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * The connection's played items of one stream type, in the order they were first played.
     */
    public final Object getLastPlayedList(final long connectionId, final PSStreamType streamType, final Continuation<? super List<HistoryModel>> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM HistoryModel WHERE connectionId = ? AND stream_type = ? ORDER BY uid", 2);
        acquire.bindLong(1, connectionId);
        acquire.bindString(2, streamType.name());
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new HistoryListCallable(this, acquire), continuation);
    }

    /**
     * The latest row of a played movie or channel, or null when it was never played.
     */
    public final Object getHistoryByStreamId(final long connectionId, final String streamId, final Continuation<? super HistoryModel> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM HistoryModel WHERE connectionId = ? AND stream_id = ? ORDER BY uid DESC LIMIT 1", 2);
        acquire.bindLong(1, connectionId);
        LiveChannelDao.bindText(acquire, 2, streamId);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new FirstRowCallable<HistoryModel>(new HistoryListCallable(this, acquire)), continuation);
    }

    /**
     * The latest row of any episode of a series, or null.
     */
    public final Object getHistoryBySeriesId(final long connectionId, final String seriesId, final Continuation<? super HistoryModel> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM HistoryModel WHERE connectionId = ? AND series_id = ? ORDER BY uid DESC LIMIT 1", 2);
        acquire.bindLong(1, connectionId);
        LiveChannelDao.bindText(acquire, 2, seriesId);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new FirstRowCallable<HistoryModel>(new HistoryListCallable(this, acquire)), continuation);
    }

    /**
     * Deletes the connection's played items of one stream type.
     */
    public final Object clearHistoryByStream(final long connectionId, final PSStreamType streamType, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final SupportSQLiteStatement stmt = clearHistoryStatement.acquire();
                stmt.bindLong(1, connectionId);
                stmt.bindString(2, streamType.name());
                database.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    clearHistoryStatement.release(stmt);
                }
            }
        }, continuation);
    }

    /**
     * Stores the new position (currentLength) and play time of the row uid.
     */
    public final Object updateMovieSeriesHistory(final long uid, final String currentLength, final String lastWatchAt, final String streamId, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final SupportSQLiteStatement stmt = updateHistoryStatement.acquire();
                LiveChannelDao.bindText(stmt, 1, currentLength);
                LiveChannelDao.bindText(stmt, 2, lastWatchAt);
                stmt.bindLong(3, uid);
                LiveChannelDao.bindText(stmt, 4, streamId);
                database.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    updateHistoryStatement.release(stmt);
                }
            }
        }, continuation);
    }
}
