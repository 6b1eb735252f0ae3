package io.device.neun;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads every row of a VodModel query, in cursor order; the finally block closes the cursor and
 * releases the statement.
 */
public final class VodListLoader implements Callable<List<VodModel>> {
    public final ChannelSender dao;
    public final RoomSQLiteQuery statement;

    /** The text columns from category_id to userAgent, in the entity's order. */
    private static final String[] TEXT_COLUMNS = {"category_id", "category_name", "stream_type", "stream_id", "name", "stream_icon", "year", "rating", "rating_5based", "added", "custom_sid", "container_extension", "direct_source", "userAgent"};

    public VodListLoader(ChannelSender dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public List<VodModel> call() {
        final Cursor c = DBUtil.query(dao.db, statement, false, null);
        try {
            final int[] text = new int[TEXT_COLUMNS.length];
            for (int i = 0; i < text.length; i++) {
                text[i] = CursorUtil.getColumnIndexOrThrow(c, TEXT_COLUMNS[i]);
            }
            final List<VodModel> result = new ArrayList<>(c.getCount());
            while (c.moveToNext()) {
                final String[] v = new String[text.length];
                for (int i = 0; i < text.length; i++) {
                    v[i] = c.isNull(text[i]) ? null : c.getString(text[i]);
                }
                result.add(new VodModel(number(c, "uid"), number(c, "connectionId"), number(c, "num"),
                        (int) number(c, "channel_count_per_group"), (int) number(c, "default_category_index"),
                        v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10], v[11], v[12], v[13],
                        number(c, "is_adult") != 0, number(c, "parental_control") != 0, number(c, "favourite") != 0,
                        number(c, "hidden") != 0, number(c, "archive") != 0,
                        string(c, "tmdb_id"), string(c, "tmdb_logo"), string(c, "tmdb_backdrop")));
            }
            return result;
        } finally {
            c.close();
            statement.release();
        }
    }

    private static long number(final Cursor c, final String column) {
        return c.getLong(CursorUtil.getColumnIndexOrThrow(c, column));
    }

    private static String string(final Cursor c, final String column) {
        final int index = CursorUtil.getColumnIndexOrThrow(c, column);
        return c.isNull(index) ? null : c.getString(index);
    }
}
