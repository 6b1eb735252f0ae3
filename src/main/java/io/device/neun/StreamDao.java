package io.device.neun;

import androidx.room.RoomDatabase;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

/**
 * The DAO that PSDatabase.streamDao() hands out; no caller queries through it yet.
 */
public final class StreamDao {
    public final RoomDatabase database;

    public StreamDao(PSDatabase db) {
        this.database = db;
    }
}
