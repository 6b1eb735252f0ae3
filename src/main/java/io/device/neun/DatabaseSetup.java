/*
 * Singleton schema callback: getInstance returns the shared INSTANCE, and onCreate hands the given
 * database to DatabaseSchema.setUp.
 */
package io.device.neun;

import android.database.sqlite.SQLiteDatabase;

public final class DatabaseSetup implements DatabaseSchema.CallBack {

    public static final DatabaseSetup INSTANCE = new DatabaseSetup();

    public static DatabaseSchema.CallBack getInstance() {
        return INSTANCE;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        DatabaseSchema.setUp(db);
    }

}
