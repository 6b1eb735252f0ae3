package com.dorvobex.purplesdk.sdkdatabase.dao_builder;

import io.device.neun.LiveChannelDao;
import io.device.neun.nn9;

public abstract class DaoStatementBinder {

    /**
     * Creates a statement from query and forTable and binds only id, at position forColumn.
     */
    public static nn9 prepareStatement(final LiveChannelDao dao, String query, int forTable, int forColumn, long id) {
        final nn9 _statement = nn9.f(query, forTable);
        _statement.U3(forColumn, id);
        return _statement;
    }
}
