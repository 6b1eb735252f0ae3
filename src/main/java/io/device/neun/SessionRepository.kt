package io.device.neun

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel

/**
 * What the login, profile and fetch jobs store into: the SDK's database and the session
 * (ConnectionManager2) that holds the current connection and the config.
 */
class SessionRepository(val database: PSDatabase, val connectionStore: ConnectionManager2) {
    // The session under the names that the jobs use.
    val configStore: ConnectionManager2 get() = connectionStore
    val connection: ConnectionManager2 get() = connectionStore
    val session: SessionRepository get() = this
    val user: ConnectionInfoModel get() = connectionStore.account
    val connectionDataRepository: ConnectionInfoModel get() = connectionStore.account
    val streamRepository: StreamRepository get() = StreamRepository(database)
}
