package com.dorvobex.purplesdk.sdkcore

import androidx.room.Room
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import io.device.neun.AuthData
import io.device.neun.CategoryImageMigration
import io.device.neun.CategorySyncer
import io.device.neun.ConnectionManager2
import io.device.neun.LoginAnalytics
import io.device.neun.Migration6To7
import io.device.neun.RequestExecutor
import io.device.neun.SessionRepository
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The SDK's definitions: the Room database that PSDbRequest injects, one per process, with the
 * schema migrations that the code has. PSDbRequest reads the current connection on the caller's
 * thread, so that single-row read is allowed on the main thread. Beside it, one session, one HTTP
 * executor and the helpers that the requests inject.
 */
val purpleSdkKoinModule: Module = module {
    single<PSDatabase> {
        Room.databaseBuilder(androidContext(), PSDatabase::class.java, PSDatabase.NAME)
            .addMigrations(Migration6To7(), CategoryImageMigration())
            .allowMainThreadQueries()
            .build()
    }
    single { ConnectionManager2() }
    single { SessionRepository(get(), get()) }
    single { RequestExecutor(get(), get()) }
    single { CategorySyncer() }
    single { AuthData() }
    single { LoginAnalytics() }
}
