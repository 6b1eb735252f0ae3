package io.device.neun;

import androidx.room.RoomDatabase;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

/**
 * The DAO that PSDatabase.contentDao() hands out; no caller queries through it yet.
 */
public final class ContentDao {
    public final RoomDatabase database;

    public ContentDao(PSDatabase db) {
        this.database = db;
    }
}
