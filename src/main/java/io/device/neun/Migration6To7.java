/*
 * Moves the database schema from version 6 to version 7, with the two numbers passed to Migration
 * in the constructor. migrate runs three ALTER TABLE statements one after another. If any
 * statement fails, the exception leaves migrate before the rest of the statements run.
 */
package io.device.neun;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

/**
 * Migration from database v6 to v7.
 * Add "hidden" column to LiveChannelModel, VodModel, SeriesModel table.
 */
public final class Migration6To7 extends Migration {
  public Migration6To7() {
    super(6, 7);
  }

  @Override
  public final void migrate(SupportSQLiteDatabase database) {
    Intrinsics.checkNotNullParameter(database, "database");
    // SQLite requires a default when adding a NOT NULL column, so existing rows get 0 in the new
    // column.
    database.execSQL("ALTER TABLE LiveChannelModel ADD COLUMN 'hidden' INTEGER NOT NULL DEFAULT 0");
    database.execSQL("ALTER TABLE VodModel ADD COLUMN 'hidden' INTEGER NOT NULL DEFAULT 0");
    database.execSQL("ALTER TABLE SeriesModel ADD COLUMN 'hidden' INTEGER NOT NULL DEFAULT 0");
  }
}
