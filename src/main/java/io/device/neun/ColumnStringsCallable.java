/*
 * Runs a Room query and collects the first column of every row as a list of strings. The cursor
 * and the query are both released when the read ends, whether it succeeds or throws.
 */
package io.device.neun;

import androidx.room.RoomSQLiteQuery;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.util.DBUtil;

public final class ColumnStringsCallable
        implements Callable<List<String>> {
  public final ChannelDao database;
  public final RoomSQLiteQuery query;

  public ColumnStringsCallable(ChannelDao database, RoomSQLiteQuery query) {
    this.database = database;
    this.query = query;
  }

  @Override
  public final List<String> call() {
    final Cursor query = DBUtil.query(database.db, this.query, false,
            null);
    try {
      final List<String> result = new ArrayList<String>(query.getCount());
      while(query.moveToNext()) {
        // SQL NULL values stay as null entries, so the list keeps one entry for each row in order.
        result.add(query.isNull(0)?null:query.getString(0));
      }
      return result;
    } finally {
      query.close();
      // Releasing hands the query back to Room, so this callable must not be run again after call
      // returns.
      this.query.release();
    }
  }
}
