package io.device.neun;

import androidx.room.RoomDatabase;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

/**
 * A sub-DAO of LiveChannelDao on the same database; nothing queries through it yet.
 */
public final class GroupDao {
    public final RoomDatabase database;

    public GroupDao(PSDatabase db) {
        this.database = db;
    }
}
