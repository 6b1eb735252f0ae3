package io.device.neun;

import android.database.sqlite.SQLiteDatabase;

/** Stand-in: the schema of an unidentified library whose CallBack DatabaseSetup is: setUp creates its tables, which are unknown here, so none. */
public final class DatabaseSchema {
    private DatabaseSchema() {}

    public static void setUp(SQLiteDatabase db) {}

    public interface CallBack {
        void onCreate(SQLiteDatabase db);
    }
}
