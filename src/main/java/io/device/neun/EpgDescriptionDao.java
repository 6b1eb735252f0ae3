package io.device.neun;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.CoroutinesRoom;

/**
 * Stores and reads the described programmes (EPGModelDescription) of a connection's guide.
 */
public final class EpgDescriptionDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<EPGModelDescription> insertionAdapterOfEPGModelDescription;
    public final SharedSQLiteStatement deleteDescriptionsStatement;

    public EpgDescriptionDao(PSDatabase db) {
        this.database = db;
        this.insertionAdapterOfEPGModelDescription = new EntityInsertionAdapter<EPGModelDescription>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `EPGModelDescription` (`uid`,`connectionId`,`epg_channel_id`,`programme_date`,`start_time`,`end_time`,`programme_title`,`programme_desc`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, EPGModelDescription entity) {
                statement.bindLong(1, entity.getUid());
                statement.bindLong(2, entity.getConnectionId());
                LiveChannelDao.bindText(statement, 3, entity.getEpg_channel_id());
                LiveChannelDao.bindText(statement, 4, entity.getProgramme_date());
                statement.bindLong(5, entity.getStart_time());
                statement.bindLong(6, entity.getEnd_time());
                LiveChannelDao.bindText(statement, 7, entity.getProgramme_title());
                LiveChannelDao.bindText(statement, 8, entity.getProgramme_desc());
            }
        };
        this.deleteDescriptionsStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM EPGModelDescription WHERE connectionId = ?";
            }
        };
    }

    public final Object deleteDescriptions(final long connectionId, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final SupportSQLiteStatement stmt = deleteDescriptionsStatement.acquire();
                stmt.bindLong(1, connectionId);
                database.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteDescriptionsStatement.release(stmt);
                }
            }
        }, continuation);
    }

    public final Object insertDescriptions(final List<EPGModelDescription> descriptions, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    insertionAdapterOfEPGModelDescription.insert(descriptions);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * The programmes of one guide channel, earliest first.
     */
    public final Object getEPGById(final long connectionId, final String epgChannelId, final Continuation<? super List<EPGModelDescription>> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM EPGModelDescription WHERE connectionId = ? AND epg_channel_id = ? ORDER BY start_time", 2);
        acquire.bindLong(1, connectionId);
        LiveChannelDao.bindText(acquire, 2, epgChannelId);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new EpgDescriptionListLoader(this, acquire), continuation);
    }

    /**
     * The described programmes of a guide channel that run from start to end (epoch milliseconds).
     */
    public final Object getEPGByIdUsingTime(final long connectionId, final String epgChannelId, final long start, final long end, final Continuation<? super List<EPGModelDescription>> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM EPGModelDescription WHERE connectionId = ? AND epg_channel_id = ? AND start_time = ? AND end_time = ?", 4);
        acquire.bindLong(1, connectionId);
        LiveChannelDao.bindText(acquire, 2, epgChannelId);
        acquire.bindLong(3, start);
        acquire.bindLong(4, end);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new EpgDescriptionListLoader(this, acquire), continuation);
    }

    /**
     * The days (programme_date) that the connection's guide covers, in order.
     */
    public final Object getAvailableEpgDates(final long connectionId, final Continuation<? super List<String>> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT programme_date FROM EPGModelDescription WHERE connectionId = ? GROUP BY programme_date ORDER BY MIN(start_time)", 1);
        acquire.bindLong(1, connectionId);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<List<String>>() {
            @Override
            public List<String> call() {
                final Cursor cursor = DBUtil.query(database, acquire, false, null);
                try {
                    final List<String> dates = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        dates.add(cursor.isNull(0) ? null : cursor.getString(0));
                    }
                    return dates;
                } finally {
                    cursor.close();
                    acquire.release();
                }
            }
        }, continuation);
    }
}
