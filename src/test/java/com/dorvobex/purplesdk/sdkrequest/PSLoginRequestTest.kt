package com.dorvobex.purplesdk.sdkrequest

import android.app.Application
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkcore.purpleSdkKoinModule
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.ConfigModel
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdknums.PSConnectionType
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType
import io.device.neun.CredentialsRequest
import io.device.neun.StandInUser.await
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.StandIns
import java.net.ServerSocket
import java.net.URI

/**
 * The SDK's config and login side through PurpleSDK's own calls against the stand-in servers: the
 * config fetch, the logins that store a connection (and a OneStream line's fetches by its token),
 * device activation, profile switching, and the refusals (wrong credentials, an account that isn't
 * Active, a server that can't be reached).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PSLoginRequestTest {
    private lateinit var db: PSDatabase

    companion object {
        private lateinit var servers: StandIns

        @BeforeClass
        @JvmStatic
        fun startServers() {
            servers = StandIns.start()
        }

        @AfterClass
        @JvmStatic
        fun stopServers() = servers.stop()
    }

    @Before
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        db = startKoin { androidContext(app); modules(purpleSdkKoinModule) }.koin.get()
        PurpleSDK.initialize(app, false, "en")
    }

    @After
    fun stop() {
        db.close()
        stopKoin()
    }

    private fun login(builder: Any) = await { done ->
        when (builder) {
            is PSLoginRequest.XstreamLoginBuilder -> builder.onResponse(done).onError(done).execute()
            is PSLoginRequest.DnsLoginBuilder -> builder.onResponse(done).onError(done).execute()
            is PSLoginRequest.M3ULoginBuilder -> builder.onResponse(done).onError(done).execute()
            is PSLoginRequest.CodeLoginBuilder -> builder.onResponse(done).onError(done).execute()
            is PSLoginRequest.LoginWithCodeBuilder -> builder.onResponse(done).onError(done).execute()
            is PSLoginRequest.ActivateDeviceLoginBuilder -> builder.onResponse(done).onError(done).execute()
            is PSLoginRequest.MacKeyLoginBuilder -> builder.onResponse(done).onError(done).execute()
            is PSLoginRequest.QrCodeLoginBuilder -> builder.onResponse(done).onError(done).execute()
            is PSLoginRequest.UserIdPinBuilder -> builder.onResponse(done).onError(done).execute()
            is PSLoginRequest.OneStreamLoginBuilder -> builder.onResponse(done).onError(done).execute()
            is PSFetchDataRequest.FetchRequestBuilder -> builder.onResponse(done).onError(done).execute()
            is PSAuthRequest.AuthBuilder -> builder.onResponse(done).onError(done).execute()
            is PSSwitchProfileRequest.SwitchProfileBuilder -> builder.onResponse(done).onError(done).execute()
        }
    }

    private fun connections() = db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM ConnectionInfoModel")
        .use { it.moveToFirst(); it.getInt(0) }

    private fun errorCode(result: Any?) = (result as PSError).errorCode

    /** What the panel's web page does when a customer activates a device code with a line. */
    private fun activate(code: String, username: String, password: String) {
        val form = FormBody.Builder().add("device_code", code).add("username", username).add("password", password).build()
        OkHttpClient().newCall(Request.Builder().url(servers.panelUrl() + "/api/device/activate").post(form).build()).execute().close()
    }

    /** A URL on this machine where no server listens. */
    private fun unreachable(): String {
        val host = URI(servers.iptvUrl()).host
        val port = ServerSocket(0).use { it.localPort }
        return "http://$host:$port"
    }

    private fun config(url: String = servers.panelUrl() + "/api/config", appCode: String = "neun") = await { done ->
        PurpleSDK.getConfigFromAPI(url).setAppCode(appCode).onResponse(done).onError(done).execute()
    }

    private fun userInfoStatus() = db.openHelper.readableDatabase.query("SELECT account_status FROM XstreamUserInfoModel")
        .use { if (it.moveToFirst()) it.getString(0) else null }

    @Test
    fun configFetchKeepsTheConfig() {
        val config = config() as ConfigModel
        assertEquals(servers.panelUrl() + "/api/app-settings", config.app_settings_url)
        assertEquals(7, config.platform_id)
        assertEquals(servers.iptvUrl(), config.dns!![0].mAuthDns)
        assertEquals(config, PurpleSDK.config)
        // Once kept, the config stands in for a panel that can't be reached.
        assertEquals(config, config(unreachable() + "/api/config"))
    }

    @Test
    fun eachConfigCallIsAnsweredForItsOwnUrlAndAppCode() {
        assertEquals(404, errorCode(config(appCode = "other")))
        assertEquals(7, (config() as ConfigModel).platform_id)
        // A code login that fails after its config leaves its code out of the next config.
        assertTrue(login(PurpleSDK.loginWithCode("NO-SUCH-CODE").setAppCode("neun")) is PSError)
        assertNull((config() as ConfigModel).loginCode)
    }

    @Test
    fun configWithNoServerAndNothingKept() {
        assertEquals(103, errorCode(config(unreachable() + "/api/config")))
    }

    @Test
    fun xtreamLoginStoresTheConnection() {
        val uid = login(PurpleSDK.xstreamLogin(servers.iptvUrl()).setUsername("demo").setPassword("demo123").setPlaylistName("Home"))
        val connection = PurpleSDK.getConnection()!!
        assertEquals(connection.uid.toInt(), uid)
        assertEquals(servers.iptvUrl(), connection.domainUrl)
        assertEquals("demo", connection.username)
        assertEquals("Home", connection.playlistName)
        assertEquals(PSConnectionType.PORTAL, connection.type)
        assertEquals("Active", userInfoStatus())
    }

    @Test
    fun authLoginAddsOrUpdatesTheConnection() {
        val auth = { PurpleSDK.authLogin().setUrl(servers.iptvUrl()).setUsername("demo").setPassword("demo123") }
        val uid = login(auth())
        assertEquals(uid, login(auth().updateConnection(true)))
        assertEquals(1, connections())
        assertEquals(CredentialsRequest.ERROR_LOGIN_REFUSED, errorCode(login(auth().setUsername("old").setPassword("old123"))))
    }

    @Test
    fun loginRefusals() {
        val iptv = servers.iptvUrl()
        assertEquals(401, errorCode(login(PurpleSDK.xstreamLogin(iptv).setUsername("demo").setPassword("wrong"))))
        // A Banned or Expired account answers the login, but isn't Active.
        assertEquals(CredentialsRequest.ERROR_LOGIN_REFUSED, errorCode(login(PurpleSDK.xstreamLogin(iptv).setUsername("blocked").setPassword("blocked123"))))
        assertEquals(CredentialsRequest.ERROR_LOGIN_REFUSED, errorCode(login(PurpleSDK.xstreamLogin(iptv).setUsername("old").setPassword("old123"))))
        assertEquals(-1, errorCode(login(PurpleSDK.xstreamLogin(unreachable()).setUsername("demo").setPassword("demo123"))))
        assertEquals(null, PurpleSDK.getConnection())
    }

    @Test
    fun dnsLoginOnTheAppsDns() {
        // A DNS that the panel doesn't know is refused before any login.
        assertEquals(403, errorCode(login(PurpleSDK.dnsLogin("demo", "demo123").setDns(unreachable()))))
        login(PurpleSDK.dnsLogin("trial", "trial123").setDns(servers.iptvUrl()))
        assertEquals("trial", PurpleSDK.getConnection()!!.username)
        // Without a DNS, the config's list is tried.
        config()
        login(PurpleSDK.dnsLogin("demo", "demo123"))
        assertEquals("demo", PurpleSDK.getConnection()!!.username)
        assertEquals(servers.iptvUrl(), PurpleSDK.getConnection()!!.domainUrl)
    }

    @Test
    fun deviceCodeActivation() {
        // Until the customer activates the code on the panel, the device has no playlist.
        assertEquals(CredentialsRequest.ERROR_LOGIN_REFUSED, errorCode(login(PurpleSDK.activateDeviceLogin("119377", true))))
        activate("119377", "demo", "demo123")
        login(PurpleSDK.activateDeviceLogin("119377", true))
        val connection = PurpleSDK.getConnection()!!
        assertEquals(PSLoginType.ACTIVATE_DEVICE, connection.loginType)
        assertEquals("119377", connection.loginCode)
        assertEquals("demo", connection.username)
        assertEquals("Active", userInfoStatus())
        // The login updated the playlist that the panel listed, rather than adding one.
        assertEquals(1, connections())
    }

    @Test
    fun macKeyLoginWithTheDevicesPlaylist() {
        assertEquals(CredentialsRequest.ERROR_LOGIN_REFUSED, errorCode(login(PurpleSDK.macKeyLogin("00:1a:2b:3c:4d:61", true))))
        // This device's line is an M3U playlist.
        login(PurpleSDK.macKeyLogin("00:1a:2b:3c:4d:60", true))
        val connection = PurpleSDK.getConnection()!!
        assertEquals(PSLoginType.MAC_KEY, connection.loginType)
        assertEquals(PSPlaylistType.M3U, connection.playlistType)
        assertEquals("730155", connection.loginCode)
        assertEquals(1, connections())
    }

    @Test
    fun loginWithCodeUsesTheCodesLine() {
        login(PurpleSDK.loginWithCode("DEMO-7781").setAppCode("neun"))
        val connection = PurpleSDK.getConnection()!!
        assertEquals(PSLoginType.LOGIN_WITH_CODE, connection.loginType)
        assertEquals("DEMO-7781", connection.loginCode)
        assertEquals("demo", connection.username)
        assertEquals(404, errorCode(login(PurpleSDK.loginWithCode("DEMO-7781").setAppCode("other"))))
    }

    @Test
    fun codeLoginStoresTheCodeData() {
        login(PurpleSDK.codeLogin("DEMO-7781"))
        val connection = PurpleSDK.getConnection()!!
        assertEquals(PSLoginType.CODELOGIN, connection.loginType)
        assertEquals("DEMO-7781", connection.loginCode)
        assertEquals(servers.iptvUrl(), connection.domainUrl)
        assertTrue(connection.codeLoginData!!.contains("server_info"))
        assertEquals(404, errorCode(login(PurpleSDK.codeLogin("NONE-0000"))))
        assertEquals(CredentialsRequest.ERROR_LOGIN_REFUSED, errorCode(login(PurpleSDK.codeLogin("OLD-0042"))))
    }

    @Test
    fun m3uLoginStoresThePlaylist() {
        val url = servers.iptvUrl() + "/get.php?username=demo&password=demo123&type=m3u_plus&output=ts"
        login(PurpleSDK.m3uLogin(url).setPlaylistName("Home"))
        val connection = PurpleSDK.getConnection()!!
        assertEquals(PSPlaylistType.M3U, connection.playlistType)
        assertEquals(PSConnectionType.PLAYLIST, connection.type)
        assertEquals(url, connection.domainUrl)
        assertEquals(401, errorCode(login(PurpleSDK.m3uLogin(url.replace("demo123", "wrong")))))
    }

    @Test
    fun switchProfileLogsInToTheSavedProfile() {
        val demo = login(PurpleSDK.xstreamLogin(servers.iptvUrl()).setUsername("demo").setPassword("demo123")) as Int
        login(PurpleSDK.codeLogin("TRIAL-2210"))
        assertEquals("trial", PurpleSDK.getConnection()!!.username)
        assertEquals(demo, login(PurpleSDK.switchProfile(demo.toLong())))
        assertEquals(demo.toLong(), PurpleSDK.getConnection()!!.uid)
        assertEquals(404, errorCode(login(PurpleSDK.switchProfile(999))))
    }

    @Test
    fun qrCodeLoginOnceTheDeviceIsActivated() {
        // The QR code carries the device's code, which logs in once a customer activated it.
        val code = (login(PurpleSDK.qrCodeRegister()) as Int).toString()
        assertEquals(CredentialsRequest.ERROR_LOGIN_REFUSED, errorCode(login(PurpleSDK.qrCodeLogin(code))))
        activate(code, "trial", "trial123")
        login(PurpleSDK.qrCodeLogin(code))
        val connection = PurpleSDK.getConnection()!!
        assertEquals(PSLoginType.CODELOGIN, connection.loginType)
        assertEquals(code, connection.loginCode)
        assertEquals("trial", connection.username)
        assertEquals(404, errorCode(login(PurpleSDK.qrCodeLogin("000000"))))
    }

    @Test
    fun userIdPinLoginWithARegisteredPin() {
        assertEquals(401, errorCode(login(PurpleSDK.userIdPinLogin("501", "1111"))))
        login(PurpleSDK.userIdPinLogin("501", "2468"))
        val connection = PurpleSDK.getConnection()!!
        assertEquals(PSLoginType.USER_ID_PIN_LOGIN, connection.loginType)
        assertEquals("demo", connection.username)
        assertEquals(servers.iptvUrl(), connection.domainUrl)
        // A user id's PIN is registered once.
        assertEquals(409, errorCode(login(PurpleSDK.userIdPinRegister("501", "1357"))))
        assertEquals(1, login(PurpleSDK.userIdPinRegister("502", "1357")))
        login(PurpleSDK.userIdPinLogin("502", "1357"))
        assertEquals("trial", PurpleSDK.getConnection()!!.username)
    }

    @Test
    fun oneStreamLoginFetchesByItsToken() {
        val iptv = servers.iptvUrl()
        assertEquals(401, errorCode(login(PurpleSDK.oneStreamLogin(iptv).setUsername("demo").setPassword("wrong"))))
        assertEquals(CredentialsRequest.ERROR_LOGIN_REFUSED, errorCode(login(PurpleSDK.oneStreamLogin(iptv).setUsername("old").setPassword("old123"))))
        login(PurpleSDK.oneStreamLogin(iptv).setUsername("demo").setPassword("demo123"))
        val connection = PurpleSDK.getConnection()!!
        assertEquals(PSConnectionType.ONESTREAM, connection.type)
        assertTrue(!connection.codeModeToken.isNullOrEmpty())
        assertEquals(5, login(PurpleSDK.fetchLiveTv()))
        // Each stream names its categories in a list.
        val news = db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM LiveChannelModel WHERE category_name = 'UK | News'")
            .use { it.moveToFirst(); it.getInt(0) }
        assertEquals(2, news)
        assertEquals(4, login(PurpleSDK.fetchVod()))
        assertEquals(2, login(PurpleSDK.fetchSeries()))
        assertTrue(login(PurpleSDK.fetchEpg()) as Int > 0)
    }
}
