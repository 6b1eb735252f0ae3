package io.device.neun;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModel;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.CoroutinesRoom;

/**
 * Stores the guide programmes (EPGModel) that the EPG loader parses, replacing a connection's old
 * ones.
 */
public final class EpgDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<EPGModel> insertionAdapterOfEPGModel;
    public final SharedSQLiteStatement deleteProgrammesStatement;

    public EpgDao(PSDatabase db) {
        this.database = db;
        this.insertionAdapterOfEPGModel = new EntityInsertionAdapter<EPGModel>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `EPGModel` (`uid`,`connectionId`,`epg_channel_id`,`programme_title`,`start_time`,`end_time`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, EPGModel entity) {
                statement.bindLong(1, entity.getUid());
                statement.bindLong(2, entity.getConnectionId());
                LiveChannelDao.bindText(statement, 3, entity.getEpg_channel_id());
                LiveChannelDao.bindText(statement, 4, entity.getProgramme_title());
                statement.bindLong(5, entity.getStart_time());
                statement.bindLong(6, entity.getEnd_time());
            }
        };
        this.deleteProgrammesStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM EPGModel WHERE connectionId = ?";
            }
        };
    }

    public final Object deleteProgrammes(final long connectionId, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final SupportSQLiteStatement stmt = deleteProgrammesStatement.acquire();
                stmt.bindLong(1, connectionId);
                database.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteProgrammesStatement.release(stmt);
                }
            }
        }, continuation);
    }

    public final Object insertProgrammes(final List<EPGModel> programmes, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    insertionAdapterOfEPGModel.insert(programmes);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }
}
