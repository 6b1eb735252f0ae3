package io.device.neun;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;
import com.dorvobex.purplesdk.sdknums.PSConnectionType;
import com.dorvobex.purplesdk.sdknums.PSLoginType;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.CoroutinesRoom;
import androidx.room.util.DBUtil;

/**
 * The saved logins (ConnectionInfoModel). The upsert and server-sync steps are the extensions of
 * ConnectionInfoSync.kt, built on the single-row members here; the enums are stored by name and the
 * credential lookups match NULL to NULL (IS).
 */
public final class ConnectionDao extends Database {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<ConnectionInfoModel> insertionAdapterOfConnectionInfoModel;
    public final EntityDeletionOrUpdateAdapter<ConnectionInfoModel> updateAdapterOfConnectionInfoModel;
    public final SharedSQLiteStatement deleteByIdStatement;
    /**
     * Clears the device's saved logins once the panel no longer knows the device's playlist: the
     * rows of its MAC key and activation logins, and listed rows not logged in yet (no login type).
     * Other logins, such as a line's user name and password, stay.
     */
    public final SharedSQLiteStatement sharedStatement;

    public ConnectionDao(PSDatabase db) {
        this.database = db;
        this.insertionAdapterOfConnectionInfoModel = new EntityInsertionAdapter<ConnectionInfoModel>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `ConnectionInfoModel` (`uid`,`playlistName`,`playlistId`,`playlistType`,`type`,`loginType`,`domainUrl`,`username`,`password`,`codeModeToken`,`codeLoginData`,`loginCode`,`epgUrl`,`epgMode`,`epgOffset`,`groupChannelNumbering`,`expireDate`,`lastLoginDate`,`isOnline`,`isLastLogin`,`isDefaultLoginProfile`,`isMainProfile`,`isSubProfile`,`parentProfileId`,`isDefaultSubLoginProfile`,`isLastSubProfileLogin`,`profileColor`,`isDeletedFromServer`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ConnectionInfoModel entity) {
                bindConnection(statement, entity);
            }
        };
        this.updateAdapterOfConnectionInfoModel = new EntityDeletionOrUpdateAdapter<ConnectionInfoModel>(db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `ConnectionInfoModel` SET `uid` = ?,`playlistName` = ?,`playlistId` = ?,`playlistType` = ?,`type` = ?,`loginType` = ?,`domainUrl` = ?,`username` = ?,`password` = ?,`codeModeToken` = ?,`codeLoginData` = ?,`loginCode` = ?,`epgUrl` = ?,`epgMode` = ?,`epgOffset` = ?,`groupChannelNumbering` = ?,`expireDate` = ?,`lastLoginDate` = ?,`isOnline` = ?,`isLastLogin` = ?,`isDefaultLoginProfile` = ?,`isMainProfile` = ?,`isSubProfile` = ?,`parentProfileId` = ?,`isDefaultSubLoginProfile` = ?,`isLastSubProfileLogin` = ?,`profileColor` = ?,`isDeletedFromServer` = ? WHERE `uid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ConnectionInfoModel entity) {
                bindConnection(statement, entity);
                statement.bindLong(29, entity.getUid());
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM ConnectionInfoModel WHERE uid = ?";
            }
        };
        this.sharedStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM ConnectionInfoModel WHERE loginType IS NULL OR loginType IN (?, ?)";
            }

            @Override
            public SupportSQLiteStatement acquire() {
                final SupportSQLiteStatement statement = super.acquire();
                statement.bindString(1, PSLoginType.MAC_KEY.name());
                statement.bindString(2, PSLoginType.ACTIVATE_DEVICE.name());
                return statement;
            }
        };
    }

    /** Binds the 28 columns in table order, the enums by name. */
    static void bindConnection(final SupportSQLiteStatement statement, final ConnectionInfoModel entity) {
        statement.bindLong(1, entity.getUid());
        LiveChannelDao.bindText(statement, 2, entity.getPlaylistName());
        LiveChannelDao.bindText(statement, 3, entity.getPlaylistId());
        LiveChannelDao.bindText(statement, 4, entity.getPlaylistType() == null ? null : entity.getPlaylistType().name());
        LiveChannelDao.bindText(statement, 5, entity.getType() == null ? null : entity.getType().name());
        LiveChannelDao.bindText(statement, 6, entity.getLoginType() == null ? null : entity.getLoginType().name());
        LiveChannelDao.bindText(statement, 7, entity.getDomainUrl());
        LiveChannelDao.bindText(statement, 8, entity.getUsername());
        LiveChannelDao.bindText(statement, 9, entity.getPassword());
        LiveChannelDao.bindText(statement, 10, entity.getCodeModeToken());
        LiveChannelDao.bindText(statement, 11, entity.getCodeLoginData());
        LiveChannelDao.bindText(statement, 12, entity.getLoginCode());
        LiveChannelDao.bindText(statement, 13, entity.getEpgUrl());
        LiveChannelDao.bindText(statement, 14, entity.getEpgMode());
        LiveChannelDao.bindText(statement, 15, entity.getEpgOffset());
        LiveChannelDao.bindText(statement, 16, entity.getGroupChannelNumbering());
        statement.bindLong(17, entity.getExpireDate());
        statement.bindLong(18, entity.getLastLoginDate());
        statement.bindLong(19, entity.isOnline() ? 1 : 0);
        statement.bindLong(20, entity.isLastLogin() ? 1 : 0);
        statement.bindLong(21, entity.isDefaultLoginProfile() ? 1 : 0);
        statement.bindLong(22, entity.isMainProfile() ? 1 : 0);
        statement.bindLong(23, entity.isSubProfile() ? 1 : 0);
        statement.bindLong(24, entity.getParentProfileId());
        statement.bindLong(25, entity.isDefaultSubLoginProfile() ? 1 : 0);
        statement.bindLong(26, entity.isLastSubProfileLogin() ? 1 : 0);
        LiveChannelDao.bindText(statement, 27, entity.getProfileColor());
        statement.bindLong(28, entity.isDeletedFromServer() ? 1 : 0);
    }

    @Override
    public final ConnectionInfoModel loadCurrentConnection() {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM ConnectionInfoModel ORDER BY isLastLogin DESC, isDefaultLoginProfile DESC, lastLoginDate DESC, uid DESC LIMIT 1", 0);
        return new ConnectionQueryCallable(this, acquire).call();
    }

    public final Object insert(final ConnectionInfoModel model, final Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Long>() {
            @Override
            public Long call() {
                database.beginTransaction();
                try {
                    final long id = insertionAdapterOfConnectionInfoModel.insertAndReturnId(model);
                    database.setTransactionSuccessful();
                    return id;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /** Writes every column of the row with model's uid; returns the rows changed. */
    public final Object update(final ConnectionInfoModel model, final Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Integer>() {
            @Override
            public Integer call() {
                database.beginTransaction();
                try {
                    final int rows = updateAdapterOfConnectionInfoModel.handle(model);
                    database.setTransactionSuccessful();
                    return rows;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    public final Object deleteById(final long uid, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new DeleteByIdTask(this, uid), continuation);
    }

    @Override
    public final Object insertConnection(final ConnectionInfoModel model, final Continuation<? super Long> continuation) {
        return insert(model, continuation);
    }

    @Override
    public final Object upsertConnection(final ConnectionInfoModel model, final Continuation<? super Long> continuation) {
        return ConnectionInfoSyncKt.upsertByFields(this, model, continuation);
    }

    /**
     * Saves the playlists that the panel lists for a login code: rows of the code that the list
     * has are updated, the others deleted, and new ones inserted (ConnectionInfoSync).
     */
    public final Object saveConnections(final List<ConnectionInfoModel> connections, final String loginCode, final Continuation<? super Unit> continuation) {
        return ConnectionInfoSyncKt.syncByPlaylistId(this, connections, loginCode, continuation);
    }

    /** The newest row with these fields: a login after a logout adds a row beside the earlier one. */
    @Override
    public final Object queryByFields(final PSConnectionType type, final String playlistName, final String domainUrl, final String password, final String username, final Continuation<? super ConnectionInfoModel> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM ConnectionInfoModel WHERE type IS ? AND playlistName IS ? AND domainUrl IS ? AND password IS ? AND username IS ? ORDER BY uid DESC LIMIT 1", 5);
        LiveChannelDao.bindText(acquire, 1, type == null ? null : type.name());
        LiveChannelDao.bindText(acquire, 2, playlistName);
        LiveChannelDao.bindText(acquire, 3, domainUrl);
        LiveChannelDao.bindText(acquire, 4, password);
        LiveChannelDao.bindText(acquire, 5, username);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new ConnectionQueryCallable(this, acquire), continuation);
    }

    public final Object queryByPlaylistName(final String playlistName, final Continuation<? super ConnectionInfoModel> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM ConnectionInfoModel WHERE playlistName IS ? LIMIT 1", 1);
        LiveChannelDao.bindText(acquire, 1, playlistName);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new ConnectionQueryCallable(this, acquire), continuation);
    }

    public final Object queryByLoginType(final PSLoginType loginType, final Continuation<? super List<ConnectionInfoModel>> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM ConnectionInfoModel WHERE loginType IS ?", 1);
        LiveChannelDao.bindText(acquire, 1, loginType == null ? null : loginType.name());
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new ConnectionListCallable(this, acquire), continuation);
    }

    public final Object queryByLoginCode(final String loginCode, final Continuation<? super List<ConnectionInfoModel>> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM ConnectionInfoModel WHERE loginCode IS ?", 1);
        LiveChannelDao.bindText(acquire, 1, loginCode);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new ConnectionListCallable(this, acquire), continuation);
    }
}
