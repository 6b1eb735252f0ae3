package io.device.neun;

import androidx.room.RoomDatabase;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

/**
 * The DAO of AppDesignModel; no caller queries it yet.
 */
public final class AppDesignDao {
    public final RoomDatabase database;

    public AppDesignDao(PSDatabase db) {
        this.database = db;
    }
}
