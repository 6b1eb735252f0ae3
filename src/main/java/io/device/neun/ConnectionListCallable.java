package io.device.neun;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;
import com.dorvobex.purplesdk.sdknums.PSConnectionType;
import com.dorvobex.purplesdk.sdknums.PSLoginType;
import com.dorvobex.purplesdk.sdknums.PSPlaylistType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads every row of a ConnectionInfoModel query; the enums come back from their stored names.
 */
public final class ConnectionListCallable implements Callable<List<ConnectionInfoModel>> {
    public final ConnectionDao dao;
    public final RoomSQLiteQuery statement;

    public ConnectionListCallable(ConnectionDao dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public List<ConnectionInfoModel> call() {
        final Cursor c = DBUtil.query(dao.database, statement, false, null);
        try {
            final List<ConnectionInfoModel> result = new ArrayList<>(c.getCount());
            while (c.moveToNext()) {
                final String playlistType = text(c, "playlistType");
                final String type = text(c, "type");
                final String loginType = text(c, "loginType");
                result.add(new ConnectionInfoModel(number(c, "uid"), text(c, "playlistName"), text(c, "playlistId"),
                        playlistType == null ? null : PSPlaylistType.valueOf(playlistType),
                        type == null ? null : PSConnectionType.valueOf(type),
                        loginType == null ? null : PSLoginType.valueOf(loginType),
                        text(c, "domainUrl"), text(c, "username"), text(c, "password"), text(c, "codeModeToken"),
                        text(c, "codeLoginData"), text(c, "loginCode"), text(c, "epgUrl"), text(c, "epgMode"),
                        text(c, "epgOffset"), text(c, "groupChannelNumbering"), number(c, "expireDate"),
                        number(c, "lastLoginDate"), number(c, "isOnline") != 0, number(c, "isLastLogin") != 0,
                        number(c, "isDefaultLoginProfile") != 0, number(c, "isMainProfile") != 0,
                        number(c, "isSubProfile") != 0, number(c, "parentProfileId"),
                        number(c, "isDefaultSubLoginProfile") != 0, number(c, "isLastSubProfileLogin") != 0,
                        text(c, "profileColor"), number(c, "isDeletedFromServer") != 0));
            }
            return result;
        } finally {
            c.close();
            statement.release();
        }
    }

    private static String text(final Cursor c, final String column) {
        final int index = CursorUtil.getColumnIndexOrThrow(c, column);
        return c.isNull(index) ? null : c.getString(index);
    }

    private static long number(final Cursor c, final String column) {
        return c.getLong(CursorUtil.getColumnIndexOrThrow(c, column));
    }
}
