package com.dorvobex.purplesdk.sdkrequest

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.AppDesignDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.ArchivedDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.CategoryDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.ConnectionDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.EpgDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.EpgDescDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.FavoriteDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.HistoryDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.LiveTvDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.LiveTvForScDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.ParentLockDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.RefreshDataDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.SeriesDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.VodDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.XstreamUserInfoDaoBuilder
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import io.device.neun.ConnectionDao
import io.device.neun.ConnectionManager2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Entry point for database operations; every accessor returns a new DAO builder that shares this
 * request and the injected database, and nothing is cached.
 */
class PSDbRequest: KoinComponent {
    private val psData: ConnectionManager2 by inject()
    private val psDatabase: PSDatabase by inject()
    /**
     * Runs on the IO dispatcher; once cancelled it stays cancelled, since this class never
     * replaces it.
     */
    private var dbScope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * Returns null when the connection DAO has no current connection.
     */
    fun getCurrentConnectionModel(): ConnectionInfoModel? {
        return psDatabase.database().loadCurrentConnection()
    }

    /**
     * The connection the builders work on; with none saved yet, an empty model whose uid 0 owns no
     * rows.
     */
    private fun currentConnection(): ConnectionInfoModel = getCurrentConnectionModel() ?: ConnectionInfoModel()

    /**
     * Attach operations with the categories
     * */
    fun category(): CategoryDaoBuilder {
        // A new builder on each call; keep the reference if several operations should use the same
        // one.
        return CategoryDaoBuilder(dbScope, psDatabase, currentConnection())
    }

    /**
     * Attach operations with the refresh data
     * */
    fun refreshData(): RefreshDataDaoBuilder {
        return RefreshDataDaoBuilder(dbScope, psDatabase, currentConnection())
    }

    /**
     * Attach operations with the Live tv
     * */
    fun liveTv(): LiveTvDaoBuilder {
        return LiveTvDaoBuilder(dbScope, psDatabase, currentConnection())
    }

    /**
     * Attach operations with the Live tv
     * */
    fun liveTvForSc(): LiveTvForScDaoBuilder {
        return LiveTvForScDaoBuilder(dbScope, psDatabase, currentConnection())
    }

    /**
     * Attach operations with the Vod
     * */
    fun vod(): VodDaoBuilder {
        return VodDaoBuilder(dbScope, psDatabase, currentConnection())
    }

    /**
     * Attach operations with the Series
     * */
    fun series(): SeriesDaoBuilder {
        return SeriesDaoBuilder(dbScope, psDatabase, currentConnection())
    }

    /**
     * Attach operations with the Archived categories
     * */
    fun archived(): ArchivedDaoBuilder {
        return ArchivedDaoBuilder(dbScope, psDatabase, currentConnection())
    }

    /**
     * Attach operations with the History
     * */
    fun history(): HistoryDaoBuilder {
        return HistoryDaoBuilder(dbScope, psDatabase, currentConnection())
    }

    /**
     * Attach operations with parental lock categories
     * */
    fun parentalLock(): ParentLockDaoBuilder {
        return ParentLockDaoBuilder(dbScope, psDatabase, currentConnection())
    }

    /**
     * Attach operations with favorite stream
     * */
    fun favorite(): FavoriteDaoBuilder {
        return FavoriteDaoBuilder(dbScope, psDatabase, currentConnection())
    }

    /**
     * Attach operations with app design data
     * */
    fun appDesign(): AppDesignDaoBuilder {
        return AppDesignDaoBuilder(dbScope, psDatabase, currentConnection())
    }

    /**
     * Attach operations with epg stream
     * */
    fun epg(): EpgDaoBuilder {
        return EpgDaoBuilder(dbScope, psDatabase, currentConnection())
    }

    /**
     * Attach operations with epg description stream
     * */
    fun epgDesc(): EpgDescDaoBuilder {
        return EpgDescDaoBuilder(dbScope, psDatabase, currentConnection())
    }

    /**
     * Attach operations with connection details
     * */
    fun connection(): ConnectionDaoBuilder {
        return ConnectionDaoBuilder(dbScope, psDatabase, currentConnection())
    }

    /**
     * Attach operations with Xstream user info details
     * */
    fun xstreamUserInfo(): XstreamUserInfoDaoBuilder {
        return XstreamUserInfoDaoBuilder(dbScope, psDatabase, currentConnection())
    }

    /**
     * Remove previous data of current connection id
     * */
    fun removePreviousDataInDb(callback: (Any?) -> Unit){
        // The callback runs exactly once on the calling thread: with psData's result for the
        // current connection id, or with null when none exists.
        psDatabase.database().loadCurrentConnection()?.let {
            // The connection id is passed as a String, the same text form isDataAvailable uses.
            callback(psData.removePreviousDataInDb(it.connectionId.toString()))
        } ?: kotlin.run {
            callback(null)
        }
    }

    /**
     * Check data is available or not
     * */
    fun isDataAvailable(streamType: PSStreamType, callback: (Boolean) -> Unit){
        // Called once on the calling thread; with no current connection the callback gets false
        // instead of psData's answer.
        psDatabase.database().loadCurrentConnection()?.let {
            callback(psData.isDataAvailable(streamType, it.connectionId.toString()))
        } ?: kotlin.run {
            callback(false)
        }
    }

    /**
     * Use to cancel pending operations
     * */
    fun cancelPendingOperations() {
        // After this, coroutines launched in dbScope are cancelled at once; use a new PSDbRequest
        // for further work.
        dbScope.cancel()
    }

    /** Keeps the session values of a code-mode request: its session id, message code and URL. */
    fun updateConnectionInfo(specificId: String, messageList: String, url: String, callback: () -> Unit) {
        psData.onlySdkSessionId = specificId
        psData.keyMessageCode = messageList
        psData.requestUrlSession = url
        callback()
    }

    /** Keeps the VPN server that the session goes through. */
    fun updateConnectionDns(vpnServerIP: String, callback: () -> Unit) {
        psData.vpnChanges = vpnServerIP
        callback()
    }

    /** Saves new credentials (or a token) of the current connection; a null value stays as saved. */
    fun saveCredentials(username: String?, password: String?, token: String?) {
        val current = getCurrentConnectionModel() ?: return
        username?.let { current.username = it }
        password?.let { current.password = it }
        token?.let { current.codeModeToken = it }
        runBlocking { (psDatabase.database() as ConnectionDao).update(current) }
        if (psData.account.uid == current.uid) psData.account = current
    }
}
