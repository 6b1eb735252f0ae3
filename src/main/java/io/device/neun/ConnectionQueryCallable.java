package io.device.neun;

import androidx.room.RoomSQLiteQuery;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * The first ConnectionInfoModel row of a query, or null when it yields none.
 */
public final class ConnectionQueryCallable implements Callable<ConnectionInfoModel> {
    public final ConnectionDao dao;
    public final RoomSQLiteQuery statement;

    public ConnectionQueryCallable(ConnectionDao dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public ConnectionInfoModel call() {
        final List<ConnectionInfoModel> rows = new ConnectionListCallable(dao, statement).call();
        return rows.isEmpty() ? null : rows.get(0);
    }
}
