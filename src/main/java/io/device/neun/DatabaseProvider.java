/*
 * Supplies readable and writable SQLite database handles, plus a fixed library-name string.
 */
package io.device.neun;

import android.database.sqlite.SQLiteDatabase;

public interface DatabaseProvider {
  public static final String LIBRARY_NAME = "ExoPlayer";

  SQLiteDatabase getReadableDatabase();

  SQLiteDatabase getWritableDatabase();
}
