package io.device.neun

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.ConfigModel
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.net.NetworkInterface
import java.util.Locale
import java.util.Random

/**
 * The SDK's session (one per process, from Koin): the connection that the app works with, the
 * config and the device it was fetched for, and the values of the config request. A config
 * request also keeps one instance built from its options in connectionManager2Instance.
 */
class ConnectionManager2(val options: ConnectionOptions2? = null) : KoinComponent {
    private val psDatabase: PSDatabase by inject()

    /** The current connection: the saved one at start, then each login or profile switch. */
    @JvmField
    var account: ConnectionInfoModel = ConnectionInfoModel()

    var connectionManager2Instance: ConnectionManager2? = null

    /** Set when the config server answered with an error, reported instead of a generic one. */
    var remoteSuccessError: PSError? = null

    var configModel: ConfigModel = ConfigModel()

    // Session values of the config request (PSCodeModeConfigurations).
    var serverTime: Long = 0L
    var keyMessageCode: String? = null
    var internalExpiryDate: Long = 0L
    var requestUrlSession: String? = null
    var internalApplicationId: String? = null
    var clientId: String? = null
    var sUrlCodeKey: String? = null
    var vpnChanges: String? = null
    var onlySdkSessionId: String? = null
    var sdkSeed: String? = null

    init {
        if (options == null) {
            account = psDatabase.database().loadCurrentConnection() ?: ConnectionInfoModel()
            if (PreferenceStore.hasConfig()) configModel = PreferenceStore.getConfigModel()
        }
    }

    // The same connection under the names that the login and fetch jobs use.
    var connectionInfoModel: ConnectionInfoModel
        get() = account
        set(value) {
            account = value
        }
    val info: ConnectionInfoModel get() = account
    val connection: ConnectionInfoModel get() = account
    fun currentConnection(): ConnectionInfoModel = account

    /** The device's config, whose login code a device or code login falls back to. */
    val deviceInfo: ConfigModel get() = configModel

    val isCodeLogin: Boolean get() = account.loginType == PSLoginType.CODELOGIN

    /** Whether a fetch stored any content of this type for the connection. */
    fun isDataAvailable(streamType: PSStreamType, connectionId: String): Boolean = runBlocking {
        psDatabase.databaseProvider2().getRefreshModelList(connectionId.toLong())
            .any { it.streamType == streamType && it.count > 0 }
    }

    /** Deletes the content that earlier fetches stored for the connection. */
    fun removePreviousDataInDb(connectionId: String): Boolean {
        val db = psDatabase.openHelper.writableDatabase
        for (table in CONTENT_TABLES) {
            db.execSQL("DELETE FROM $table WHERE connectionId = ?", arrayOf<Any>(connectionId.toLong()))
        }
        return true
    }

    /**
     * The device's MAC address: a network interface's hardware address where the system gives
     * one, else an address made once for this install and kept.
     */
    fun getMacAddress(): String {
        val known = PreferenceStore.get(PsKeys.PS_KEY_MAC_ADDRESS, "")
        if (known.isNotEmpty()) return known
        val hardware = try {
            NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
                .firstOrNull { !it.isLoopback && (it.hardwareAddress?.size ?: 0) == 6 }?.hardwareAddress
        } catch (e: Exception) {
            null
        }
        // A locally administered unicast address when the system hides the real one.
        val bytes = hardware ?: ByteArray(6).also { Random().nextBytes(it); it[0] = ((it[0].toInt() and 0xFC) or 0x02).toByte() }
        val mac = bytes.joinToString(":") { String.format(Locale.US, "%02x", it) }
        PreferenceStore.setString(PsKeys.PS_KEY_MAC_ADDRESS, mac)
        return mac
    }

    private companion object {
        val CONTENT_TABLES = listOf(
            "LiveChannelModel", "VodModel", "SeriesModel", "CategoryModel", "EPGModel", "EPGModelDescription", "RefreshDataModel"
        )
    }
}
