package io.device.neun;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads every row of a HistoryModel query; stream_type holds the PSStreamType name.
 */
public final class HistoryListCallable implements Callable<List<HistoryModel>> {
    public final HistoryDao dao;
    public final RoomSQLiteQuery statement;

    public HistoryListCallable(HistoryDao dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public List<HistoryModel> call() {
        final Cursor c = DBUtil.query(dao.database, statement, false, null);
        try {
            final String[] text = {"stream_id", "series_id", "play_name", "first_watch_at", "last_watch_at", "total_length", "current_length", "player_type", "categoryId", "playing_url"};
            final int uidIndex = CursorUtil.getColumnIndexOrThrow(c, "uid");
            final int connectionIdIndex = CursorUtil.getColumnIndexOrThrow(c, "connectionId");
            final int streamTypeIndex = CursorUtil.getColumnIndexOrThrow(c, "stream_type");
            final int[] textIndex = new int[text.length];
            for (int i = 0; i < text.length; i++) {
                textIndex[i] = CursorUtil.getColumnIndexOrThrow(c, text[i]);
            }
            final List<HistoryModel> result = new ArrayList<>(c.getCount());
            while (c.moveToNext()) {
                final String[] value = new String[text.length];
                for (int i = 0; i < text.length; i++) {
                    value[i] = c.isNull(textIndex[i]) ? null : c.getString(textIndex[i]);
                }
                result.add(new HistoryModel(c.getLong(uidIndex), c.getLong(connectionIdIndex),
                        StreamTypeConverter.toStreamType(c.isNull(streamTypeIndex) ? null : c.getString(streamTypeIndex)),
                        value[0], value[1], value[2], value[3], value[4], value[5], value[6], value[7], value[8], value[9]));
            }
            return result;
        } finally {
            c.close();
            statement.release();
        }
    }
}
