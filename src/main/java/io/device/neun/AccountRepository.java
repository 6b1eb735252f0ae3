package io.device.neun;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.XstreamUserInfoModel;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.CoroutinesRoom;

/**
 * The account and server info of the last Xtream login (XstreamUserInfoModel): a login clears the
 * table and inserts its row, the screens read it back for the expiry date and status.
 */
public final class AccountRepository {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<XstreamUserInfoModel> insertionAdapterOfXstreamUserInfoModel;
    public final SharedSQLiteStatement deleteAllStatement;

    /** The text columns after uid and connectionId, in the entity's order. */
    private static final String[] TEXT_COLUMNS = {"username", "password", "account_status", "expiry_date", "active_connection", "created_at", "max_connection", "set_is_trial", "timezone", "url", "port", "https_port", "server_protocol", "rtmp_port", "timestamp_now", "time_now"};

    public AccountRepository(PSDatabase db) {
        this.database = db;
        this.insertionAdapterOfXstreamUserInfoModel = new EntityInsertionAdapter<XstreamUserInfoModel>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `XstreamUserInfoModel` (`uid`,`connectionId`,`username`,`password`,`account_status`,`expiry_date`,`active_connection`,`created_at`,`max_connection`,`set_is_trial`,`timezone`,`url`,`port`,`https_port`,`server_protocol`,`rtmp_port`,`timestamp_now`,`time_now`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, XstreamUserInfoModel entity) {
                statement.bindLong(1, entity.getUid());
                statement.bindLong(2, entity.getConnectionId());
                final String[] values = {entity.getUsername(), entity.getPassword(), entity.getAccount_status(), entity.getExpiry_date(), entity.getActive_connection(), entity.getCreated_at(), entity.getMax_connection(), entity.getSet_is_trial(), entity.getTimezone(), entity.getUrl(), entity.getPort(), entity.getHttps_port(), entity.getServer_protocol(), entity.getRtmp_port(), entity.getTimestamp_now(), entity.getTime_now()};
                for (int i = 0; i < values.length; i++) {
                    LiveChannelDao.bindText(statement, i + 3, values[i]);
                }
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM XstreamUserInfoModel";
            }
        };
    }

    public final Object deleteAll(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final SupportSQLiteStatement stmt = deleteAllStatement.acquire();
                database.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteAllStatement.release(stmt);
                }
            }
        }, continuation);
    }

    public final Object insert(final XstreamUserInfoModel userInfo, final Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Long>() {
            @Override
            public Long call() {
                database.beginTransaction();
                try {
                    final long id = insertionAdapterOfXstreamUserInfoModel.insertAndReturnId(userInfo);
                    database.setTransactionSuccessful();
                    return id;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * The stored account of the connection, or null before its first login.
     */
    public final Object getXstreamUserInfo(final long connectionId, final Continuation<? super XstreamUserInfoModel> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM XstreamUserInfoModel WHERE connectionId = ? ORDER BY uid DESC LIMIT 1", 1);
        acquire.bindLong(1, connectionId);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<XstreamUserInfoModel>() {
            @Override
            public XstreamUserInfoModel call() {
                final Cursor c = DBUtil.query(database, acquire, false, null);
                try {
                    if (!c.moveToFirst()) {
                        return null;
                    }
                    final String[] v = new String[TEXT_COLUMNS.length];
                    for (int i = 0; i < v.length; i++) {
                        final int index = CursorUtil.getColumnIndexOrThrow(c, TEXT_COLUMNS[i]);
                        v[i] = c.isNull(index) ? null : c.getString(index);
                    }
                    return new XstreamUserInfoModel(c.getLong(CursorUtil.getColumnIndexOrThrow(c, "uid")),
                            c.getLong(CursorUtil.getColumnIndexOrThrow(c, "connectionId")),
                            v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10], v[11], v[12], v[13], v[14], v[15]);
                } finally {
                    c.close();
                    acquire.release();
                }
            }
        }, continuation);
    }
}
