/*
 * Room database implementation for PSDatabase. It gives Room the open helper, the invalidation
 * tracker, empty auto-migration and type-converter settings, and a wipe of every table, and it
 * hands out DAO objects bound to this database. Room calls createOpenHelper and
 * createInvalidationTracker when it sets the database up, and the DAO getters can then be called
 * from any thread. Each DAO is constructed with this database as its only argument and kept in a
 * field, so repeated calls on one database object return the same instance. All getters lock on
 * this object, which is the only state they share.
 */
package com.dorvobex.purplesdk.sdkdatabase;

import io.device.neun.AccountRepository;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import io.device.neun.CategoryDao;
import io.device.neun.ContentDao;
import io.device.neun.CategoryDao2;
import io.device.neun.ChannelDao;
import io.device.neun.ChannelSender;
import io.device.neun.EpgDao;
import io.device.neun.AppDesignDao;
import io.device.neun.ConnectionDao;
import io.device.neun.DatabaseProvider2;
import io.device.neun.Database;
import io.device.neun.SeriesDatabase;
import io.device.neun.HistoryDao;
import io.device.neun.LiveChannelDao;
import io.device.neun.ModelDao;
import io.device.neun.StreamDao;
import io.device.neun.RefreshDataSink;
import io.device.neun.BaseDao;
import io.device.neun.DatabaseDelegate;
import io.device.neun.EpgDescriptionDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Lazily creates at most one instance of each DAO class per database object, and clears all twelve
 * tables in clearAllTables(). Every DAO field is volatile so the double-checked getters below hand
 * other threads a fully built instance.
 */
public final class PSDatabase_Impl extends PSDatabase {
    /**
     * Cache filled by database(), which returns it typed as Database; no getter shares this
     * field's name.
     */
    public volatile ConnectionDao connectionDao;
    public volatile SeriesDatabase seriesDatabase;
    public volatile ContentDao contentDao;

    public volatile ChannelSender channelSender;

    public volatile LiveChannelDao liveChannelDao;

    public volatile CategoryDao categoryDao;

    public volatile CategoryDao2 categoryDao2;
    public volatile HistoryDao historyDao;

    public volatile EpgDescriptionDao epgDescriptionDao;
    /**
     * Cache filled by databaseProvider2(), which returns it typed as DatabaseProvider2.
     */
    public volatile RefreshDataSink refreshDataSink;
    public volatile AppDesignDao appDesignDao;
    public volatile ChannelDao channelDao;
    public volatile EpgDao epgDao;

    public volatile AccountRepository accountRepository;

    public volatile StreamDao streamDao;

    /**
     * No auto-migration needs a spec object, so each call returns a new empty set.
     */
    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    /**
     * Registers the twelve tables with the InvalidationTracker, with both maps empty and an initial capacity of 0.
     * These are the same tables clearAllTables() clears, so a new table belongs in both lists.
     */
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // No table maps to a shadow table and no view maps to its tables, so changes are reported
        // only under the table names passed below.
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "LiveChannelModel", "VodModel", "SeriesModel",
                "ConnectionInfoModel", "XstreamUserInfoModel", "EPGModel", "EPGModelDescription", "HistoryModel",
                "AppDesignModel", "RefreshDataModel", "LiveChannelModelForSc", "CategoryModel");
    }

    /**
     * Builds the open-helper configuration from config.context, config.name and openCallback, then
     * lets config.sqliteOpenHelperFactory produce the helper from it.
     */
    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The two hex strings are the identity and legacy schema hashes that RoomOpenHelper
        // compares with the hash stored in the database file when it opens that file.
        RoomOpenHelper openCallback = new RoomOpenHelper(config, new DatabaseDelegate(this), "8624ffa1a4ad699f0c604497f5b24876", "d2f1c15ef1e6e8fa130e16ddfb4fe8d4");

        // A null config.name gives an in-memory database rather than a file.
        SupportSQLiteOpenHelper.Configuration builder = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(openCallback).build();
        // The factory only builds the helper; the file is opened on the first getWritableDatabase
        // or getReadableDatabase call, such as the one in clearAllTables().
        return config.sqliteOpenHelperFactory.create(builder);
    }

    /**
     * An empty list means Room adds no auto-migrations, so version upgrades depend only on the
     * migrations and fallback settings held in the DatabaseConfiguration.
     */
    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        return Arrays.asList(new Migration[0]);
    }

    /**
     * Deletes every row from all twelve tables. assertNotMainThread() runs before the writable
     * database is fetched. The deletes sit between beginTransaction() and
     * setTransactionSuccessful(), and the finally block runs even when a delete throws.
     */
    @Override
    public final void clearAllTables() {
        // Throws IllegalStateException on the main thread unless the builder allowed main-thread
        // queries; it comes first because the next line may open or create the file on disk.
        assertNotMainThread();

        final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        try {
            // Called on the RoomDatabase rather than on _db, so Room's own transaction handling,
            // including its invalidation tracking, covers the deletes.
            beginTransaction();
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            _db.execSQL("DELETE FROM `LiveChannelModel`");
            _db.execSQL("DELETE FROM `VodModel`");
            _db.execSQL("DELETE FROM `SeriesModel`");
            _db.execSQL("DELETE FROM `ConnectionInfoModel`");
            _db.execSQL("DELETE FROM `XstreamUserInfoModel`");
            _db.execSQL("DELETE FROM `EPGModel`");
            _db.execSQL("DELETE FROM `EPGModelDescription`");
            _db.execSQL("DELETE FROM `HistoryModel`");
            _db.execSQL("DELETE FROM `AppDesignModel`");
            _db.execSQL("DELETE FROM `RefreshDataModel`");
            _db.execSQL("DELETE FROM `LiveChannelModelForSc`");
            _db.execSQL("DELETE FROM `CategoryModel`");
            // Without this call endTransaction() rolls back, so an exception in any delete leaves
            // all twelve tables as they were.
            setTransactionSuccessful();
        } finally {
            endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM rebuilds the file to reclaim the pages the deletes freed. It is skipped
            // whenever inTransaction() returns true.
            if (!_db.inTransaction()) {
                // SQLite refuses VACUUM inside a transaction; if the caller already had one open,
                // endTransaction() above ended only the nested level and inTransaction() stays
                // true.
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Each listed class maps to an empty list, so none of them needs a type converter object
     * passed to the builder.
     */
    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
        map.put(LiveChannelDao.class, Collections.emptyList());
        map.put(ChannelSender.class, Collections.emptyList());
        map.put(SeriesDatabase.class, Collections.emptyList());
        map.put(Database.class, Collections.emptyList());
        map.put(AccountRepository.class, Collections.emptyList());
        map.put(EpgDao.class, Collections.emptyList());
        map.put(EpgDescriptionDao.class, Collections.emptyList());
        map.put(HistoryDao.class, Collections.emptyList());
        map.put(AppDesignDao.class, Collections.emptyList());
        map.put(ChannelDao.class, Collections.emptyList());
        map.put(CategoryDao.class, Collections.emptyList());
        map.put(ContentDao.class, Collections.emptyList());
        map.put(ModelDao.class, Collections.emptyList());
        map.put(BaseDao.class, Collections.emptyList());
        map.put(DatabaseProvider2.class, Collections.emptyList());
        map.put(StreamDao.class, Collections.emptyList());
        map.put(CategoryDao2.class, Collections.emptyList());
        return map;
    }

    /**
     * The unlocked read returns the cached DAO with no locking once it exists; only callers that
     * find null go on to the lock.
     */
    @Override
    public final LiveChannelDao liveChannelDao() {
        if (liveChannelDao != null) {
            return liveChannelDao;
        } else {
            // The lock is this database object, shared by every getter here, so threads creating
            // different DAOs at the same moment wait for each other's constructor call.
            synchronized (this) {
                // Checked again under the lock: when two threads both read null above, the first
                // builds the DAO, and the second finds it set here and returns that same instance.
                if (liveChannelDao == null) {
                    liveChannelDao = new LiveChannelDao(this);
                }
                return liveChannelDao;
            }
        }
    }

    /**
     * Same double-checked creation as liveChannelDao(), cached in channelSender.
     */
    @Override
    public final ChannelSender channelSender() {
        if (channelSender != null) {
            return channelSender;
        } else {
            synchronized (this) {
                if (channelSender == null) {
                    channelSender = new ChannelSender(this);
                }
                return channelSender;
            }
        }
    }

    @Override
    public final SeriesDatabase seriesDatabase() {
        if (seriesDatabase != null) {
            return seriesDatabase;
        } else {
            synchronized (this) {
                if (seriesDatabase == null) {
                    seriesDatabase = new SeriesDatabase(this);
                }
                return seriesDatabase;
            }
        }
    }

    /**
     * Same pattern, but the instance is a ConnectionDao kept in connectionDao and returned as
     * Database.
     */
    @Override
    public final Database database() {
        if (connectionDao != null) {
            return connectionDao;
        } else {
            synchronized (this) {
                if (connectionDao == null) {
                    connectionDao = new ConnectionDao(this);
                }
                return connectionDao;
            }
        }
    }

    @Override
    public final AccountRepository accountRepository() {
        if (accountRepository != null) {
            return accountRepository;
        } else {
            synchronized (this) {
                if (accountRepository == null) {
                    accountRepository = new AccountRepository(this);
                }
                return accountRepository;
            }
        }
    }

    @Override
    public final EpgDao epgDao() {
        if (epgDao != null) {
            return epgDao;
        } else {
            synchronized (this) {
                if (epgDao == null) {
                    epgDao = new EpgDao(this);
                }
                return epgDao;
            }
        }
    }

    @Override
    public final EpgDescriptionDao epgDescriptionDao() {
        if (epgDescriptionDao != null) {
            return epgDescriptionDao;
        } else {
            synchronized (this) {
                if (epgDescriptionDao == null) {
                    epgDescriptionDao = new EpgDescriptionDao(this);
                }
                return epgDescriptionDao;
            }
        }
    }

    @Override
    public final HistoryDao historyDao() {
        if (historyDao != null) {
            return historyDao;
        } else {
            synchronized (this) {
                if (historyDao == null) {
                    historyDao = new HistoryDao(this);
                }
                return historyDao;
            }
        }
    }

    @Override
    public final CategoryDao categoryDao() {
        if (categoryDao != null) {
            return categoryDao;
        } else {
            synchronized (this) {
                if (categoryDao == null) {
                    categoryDao = new CategoryDao(this);
                }
                return categoryDao;
            }
        }
    }

    @Override
    public final ContentDao contentDao() {
        if (contentDao != null) {
            return contentDao;
        } else {
            synchronized (this) {
                if (contentDao == null) {
                    contentDao = new ContentDao(this);
                }
                return contentDao;
            }
        }
    }

    /**
     * Same pattern, but the instance is a RefreshDataSink kept in refreshDataSink and returned as
     * DatabaseProvider2.
     */
    @Override
    public final DatabaseProvider2 databaseProvider2() {
        if (refreshDataSink != null) {
            return refreshDataSink;
        } else {
            synchronized (this) {
                if (refreshDataSink == null) {
                    refreshDataSink = new RefreshDataSink(this);
                }
                return refreshDataSink;
            }
        }
    }

    @Override
    public final AppDesignDao appDesignDao() {
        if (appDesignDao != null) {
            return appDesignDao;
        } else {
            synchronized (this) {
                if (appDesignDao == null) {
                    appDesignDao = new AppDesignDao(this);
                }
                return appDesignDao;
            }
        }
    }

    @Override
    public final ChannelDao channelDao() {
        if (channelDao != null) {
            return channelDao;
        } else {
            synchronized (this) {
                if (channelDao == null) {
                    channelDao = new ChannelDao(this);
                }
                return channelDao;
            }
        }
    }

    @Override
    public final StreamDao streamDao() {
        if (streamDao != null) {
            return streamDao;
        } else {
            synchronized (this) {
                if (streamDao == null) {
                    streamDao = new StreamDao(this);
                }
                return streamDao;
            }
        }
    }

    @Override
    public final CategoryDao2 categoryDao2() {
        if (categoryDao2 != null) {
            return categoryDao2;
        } else {
            synchronized (this) {
                if (categoryDao2 == null) {
                    categoryDao2 = new CategoryDao2(this);
                }
                return categoryDao2;
            }
        }
    }
}
