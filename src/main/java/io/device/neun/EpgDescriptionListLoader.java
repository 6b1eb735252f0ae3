package io.device.neun;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads every row of an EPGModelDescription query; the finally block closes the cursor and
 * releases the statement.
 */
public final class EpgDescriptionListLoader implements Callable<List<EPGModelDescription>> {
    public final EpgDescriptionDao dao;
    public final RoomSQLiteQuery statement;

    public EpgDescriptionListLoader(EpgDescriptionDao dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public List<EPGModelDescription> call() {
        final Cursor c = DBUtil.query(dao.database, statement, false, null);
        try {
            final int uidIndex = CursorUtil.getColumnIndexOrThrow(c, "uid");
            final int connectionIdIndex = CursorUtil.getColumnIndexOrThrow(c, "connectionId");
            final int channelIdIndex = CursorUtil.getColumnIndexOrThrow(c, "epg_channel_id");
            final int programmeDateIndex = CursorUtil.getColumnIndexOrThrow(c, "programme_date");
            final int startTimeIndex = CursorUtil.getColumnIndexOrThrow(c, "start_time");
            final int endTimeIndex = CursorUtil.getColumnIndexOrThrow(c, "end_time");
            final int titleIndex = CursorUtil.getColumnIndexOrThrow(c, "programme_title");
            final int descriptionIndex = CursorUtil.getColumnIndexOrThrow(c, "programme_desc");
            final List<EPGModelDescription> result = new ArrayList<>(c.getCount());
            while (c.moveToNext()) {
                result.add(new EPGModelDescription(c.getLong(uidIndex), c.getLong(connectionIdIndex),
                        c.isNull(channelIdIndex) ? null : c.getString(channelIdIndex),
                        c.isNull(programmeDateIndex) ? null : c.getString(programmeDateIndex),
                        c.getLong(startTimeIndex), c.getLong(endTimeIndex),
                        c.isNull(titleIndex) ? null : c.getString(titleIndex),
                        c.isNull(descriptionIndex) ? null : c.getString(descriptionIndex)));
            }
            return result;
        } finally {
            c.close();
            statement.release();
        }
    }
}
