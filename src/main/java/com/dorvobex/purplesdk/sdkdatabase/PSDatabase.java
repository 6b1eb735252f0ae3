package com.dorvobex.purplesdk.sdkdatabase;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.dorvobex.purplesdk.sdkmodels.entity_models.AppDesignModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription;
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModelForSc;
import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.XstreamUserInfoModel;

import io.device.neun.AccountRepository;
import io.device.neun.AppDesignDao;
import io.device.neun.CategoryDao;
import io.device.neun.CategoryDao2;
import io.device.neun.ChannelDao;
import io.device.neun.ChannelSender;
import io.device.neun.ContentDao;
import io.device.neun.Database;
import io.device.neun.DatabaseProvider2;
import io.device.neun.EpgDao;
import io.device.neun.EpgDescriptionDao;
import io.device.neun.HistoryDao;
import io.device.neun.LiveChannelDao;
import io.device.neun.SeriesDatabase;
import io.device.neun.StreamDao;

/**
 * The SDK's Room database. Room finds the generated PSDatabase_Impl by name; its DatabaseDelegate
 * creates the twelve tables at version 12, and the Koin module of the SDK builds it with the
 * migrations that the code has.
 */
@androidx.room.Database(
        entities = {LiveChannelModel.class, VodModel.class, SeriesModel.class, ConnectionInfoModel.class,
                XstreamUserInfoModel.class, EPGModel.class, EPGModelDescription.class, HistoryModel.class,
                AppDesignModel.class, RefreshDataModel.class, LiveChannelModelForSc.class, CategoryModel.class},
        version = 12,
        exportSchema = false)
public abstract class PSDatabase extends RoomDatabase {
    public static final String NAME = "purple_sdk.db";

    /** Live channels (LiveChannelModel). */
    public abstract LiveChannelDao liveChannelDao();

    /** Movies (VodModel). */
    public abstract ChannelSender channelSender();

    /** Series (SeriesModel). */
    public abstract SeriesDatabase seriesDatabase();

    /** Saved logins (ConnectionInfoModel). */
    public abstract Database database();

    /** The account of the last Xtream login (XstreamUserInfoModel). */
    public abstract AccountRepository accountRepository();

    public abstract EpgDao epgDao();

    public abstract EpgDescriptionDao epgDescriptionDao();

    public abstract HistoryDao historyDao();

    public abstract CategoryDao categoryDao();

    public abstract ContentDao contentDao();

    /** Counts of the last refresh per connection and type (RefreshDataModel). */
    public abstract DatabaseProvider2 databaseProvider2();

    public abstract AppDesignDao appDesignDao();

    /** Names of favourite live channels. */
    public abstract ChannelDao channelDao();

    public abstract StreamDao streamDao();

    /** Category flags kept by the fetch jobs (hidden names, catch-up marks). */
    public abstract CategoryDao2 categoryDao2();

    /**
     * Called by DatabaseDelegate once the file is open: Room keeps the handle, starts tracking the
     * tables on it and tells the builder's callbacks, as its generated delegate does.
     */
    public final void onOpened(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
            for (Callback callback : mCallbacks) {
                callback.onOpen(db);
            }
        }
    }

    /** Called by DatabaseDelegate after the tables were created in a new file. */
    public final void onCreated(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
            for (Callback callback : mCallbacks) {
                callback.onCreate(db);
            }
        }
    }
}
