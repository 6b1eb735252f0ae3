/*
 * Runs a prepared Room query against the DAO's database and maps at most one row into an
 * EPGModelDescription. The columns are found by name, nullable text columns are null-checked, and
 * the numeric columns are read directly. The cursor is closed and the statement released in
 * finally, on both the success and the failure path.
 */
package io.device.neun;

import androidx.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription;

import java.util.concurrent.Callable;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

public final class EpgDescriptionLoader implements Callable<EPGModelDescription> {
  public final EpgDescriptionDao dao;

  public final RoomSQLiteQuery statement;

  public EpgDescriptionLoader(EpgDescriptionDao dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public EPGModelDescription call() {
    // The query runs with no cursor copy and no cancellation signal.
    Cursor c = DBUtil.query(this.dao.database, this.statement, false, null);
    try {
      // Columns are resolved by name, so the query's column order does not matter.
      int uidIndex = CursorUtil.getColumnIndex(c, "uid");
      int connectionIdIndex = CursorUtil.getColumnIndex(c, "connectionId");
      int channelIdIndex = CursorUtil.getColumnIndex(c, "epg_channel_id");
      int programmeDateIndex = CursorUtil.getColumnIndex(c, "programme_date");
      int startTimeIndex = CursorUtil.getColumnIndex(c, "start_time");
      int endTimeIndex = CursorUtil.getColumnIndex(c, "end_time");
      int titleIndex = CursorUtil.getColumnIndex(c, "programme_title");
      int descriptionIndex = CursorUtil.getColumnIndex(c, "programme_desc");
      // Stays null when the query returns no rows.
      EPGModelDescription result = null;
      // Only the first row is mapped, and any further rows are ignored.
      if (c.moveToFirst()) {
        // The numeric columns uid, connectionId, start_time and end_time are read without a null
        // check, unlike the text columns.
        long uid = c.getLong(uidIndex);
        long connectionId = c.getLong(connectionIdIndex);
        String channelId;
        // SQL NULL in a text column becomes a Java null, and the same pattern is used for the
        // date, title and description.
        if (c.isNull(channelIdIndex)) {
          channelId = null;
        } else {
          channelId = c.getString(channelIdIndex);
        }

        String programmeDate;
        if (c.isNull(programmeDateIndex)) {
          programmeDate = null;
        } else {
          programmeDate = c.getString(programmeDateIndex);
        }

        long startTime = c.getLong(startTimeIndex);
        long endTime = c.getLong(endTimeIndex);
        String title;
        if (c.isNull(titleIndex)) {
          title = null;
        } else {
          title = c.getString(titleIndex);
        }

        String description;
        if (c.isNull(descriptionIndex)) {
          description = null;
        } else {
          description = c.getString(descriptionIndex);
        }

        result = new EPGModelDescription(uid, connectionId, channelId, programmeDate, startTime, endTime, title, description);
      }

      return result;
    } finally {
      // The cursor is closed before the statement is released, and both steps also run when
      // mapping throws.
      c.close();
      this.statement.release();
    }
  }
}
