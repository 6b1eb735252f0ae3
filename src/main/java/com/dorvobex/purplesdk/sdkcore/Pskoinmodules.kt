package com.dorvobex.purplesdk.sdkcore

import androidx.room.Room
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import io.device.neun.CategoryImageMigration
import io.device.neun.Migration6To7
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The SDK's definitions: the Room database that PSDbRequest injects, one per process, with the
 * schema migrations that the code has. PSDbRequest reads the current connection on the caller's
 * thread, so that single-row read is allowed on the main thread.
 */
val purpleSdkKoinModule: Module = module {
    single<PSDatabase> {
        Room.databaseBuilder(androidContext(), PSDatabase::class.java, PSDatabase.NAME)
            .addMigrations(Migration6To7(), CategoryImageMigration())
            .allowMainThreadQueries()
            .build()
    }
}
