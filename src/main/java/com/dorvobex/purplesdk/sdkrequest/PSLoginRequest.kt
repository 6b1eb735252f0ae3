/*
 * Runs the SDK's logins against the panel and the playlist servers. A builder collects the
 * caller's input into a LoginConfig, and start binds it with the success and error listeners into
 * credentials. Then init, or one of the device, MAC key and DNS entry points, sends the first
 * request with a callback object. That callback calls back into this request (saveLogin, saveM3u,
 * saveDeviceList, loadConfig) to store the answer, and finish turns a stored outcome into a
 * success or error report. The one LoginConfig is changed along the way: the login code, server,
 * credentials and token are written into it before later steps read it.
 */
package com.dorvobex.purplesdk.sdkrequest

import com.PanelUrl
import com.dorvobex.purplesdk.sdkmodels.DnsModel
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.mode_code.ModelServerInfo
import com.dorvobex.purplesdk.sdknums.PSConnectionType
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType
import com.google.gson.Gson
import io.device.neun.AuthData
import io.device.neun.ConnectionDao
import io.device.neun.ConnectionInfoCoroutine
import io.device.neun.ConnectionInfoData
import io.device.neun.ConnectionManager2
import io.device.neun.CredentialsRequest
import io.device.neun.LoginAnalytics
import io.device.neun.LoginConfig
import io.device.neun.PlaylistLoadCoroutine
import io.device.neun.PreferenceStore
import io.device.neun.RequestExecutor
import io.device.neun.SdkCallback
import io.device.neun.SessionRepository
import io.device.neun.SyncRequest
import io.device.neun.UrlBuilder
import io.device.neun.loginSuspend
import io.device.neun.upsertByFields
import kotlinx.coroutines.launch
import okhttp3.FormBody
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * A KoinComponent, so the by inject() fields below resolve from Koin when first read. Each
 * builder's execute creates a new instance for its login.
 */
class PSLoginRequest : KoinComponent {
    /**
     * Set by start to the class's simple name.
     */
    private var TAG: String? = null
    /**
     * psData supplies the MAC address, the fallback config model and the current account.
     * psApiRepository sends the requests and provides the coroutine scope the stores run on.
     * psAuthData keeps the credentials and token of an accepted login.
     */
    private val psData: ConnectionManager2 by inject()
    private val psApiRepository: RequestExecutor by inject()
    private val psAuthData: AuthData by inject()
    private val psCountlyEvent: LoginAnalytics by inject()
    private val session: SessionRepository by inject()
    /**
     * Set by start alongside credentials, which is what the login steps read.
     */
    private var hErrorListener: ((PSError) -> Unit)? = null
    private var hSuccessListener: ((Int) -> Unit)? = null

    /** This request's config and the listeners that hear its outcome; set by start. */
    lateinit var credentials: CredentialsRequest
        private set

    /**
     * Must be called before anything reads credentials, because credentials is lateinit and throws
     * if read first. Every builder calls it and then calls an entry point on the returned
     * instance, which is why it returns this.
     */
    internal fun start(onSuccess: ((Int) -> Unit)?, onError: ((PSError) -> Unit)?, builder: LoginConfig): PSLoginRequest {
        TAG = this::class.java.simpleName
        hSuccessListener = onSuccess
        hErrorListener = onError
        credentials = CredentialsRequest(builder, onSuccess, onError)
        return this
    }

    /**
     * Sends the first request of the login that the config's type names; its callback carries the
     * login on. An Xtream (or OneStream) login with no server goes to the config's DNS list.
     */
    internal fun init(builder: LoginConfig) {
        // A null loginType matches none of the named branches, so it falls to else and goes the
        // Xtream or DNS list way.
        when (builder.loginType) {
            // The M3U file itself is fetched from the configured URL, or from an empty URL when
            // domainUrl is null. InitCallback8_1 then checks and stores the body.
            PSLoginType.M3U -> psApiRepository.get(InitCallback8_1(this, builder), builder.domainUrl ?: "")
            // Both types send the same login/code query with the login code, and only the callback
            // differs. A null or empty code leaves the parameter out of the query.
            PSLoginType.CODELOGIN, PSLoginType.QR_CODE_LOGIN -> psApiRepository.get(
                if (builder.loginType == PSLoginType.CODELOGIN) InitCallback10_1_1(builder, this) else InitCallback20_1(this, builder),
                panelUrl("login/code", "login_code" to builder.loginCode)
            )
            // Registration sends the device's MAC address from psData, not a code from the config.
            PSLoginType.QR_CODE_REGISTER -> psApiRepository.get(InitCallback20_1(this, builder), panelUrl("device/code", "mac_address" to psData.getMacAddress()))
            // panelUrl drops null and empty values and passes each remaining value through
            // UrlBuilder.encode. For example, with appCode null, applicationId 7 and loginCode X,
            // the URL ends in /api/config?application_id=7&login_code=X.
            PSLoginType.LOGIN_WITH_CODE -> psApiRepository.get(
                InitCallback12_1(this, builder),
                panelUrl("config", "app_code" to builder.appCode, "application_id" to builder.applicationId, "login_code" to builder.loginCode)
            )
            // The panel answers a user id and PIN with its line, whose server the login goes on to; a
            // saved profile (a profile switch) logs in on its server again.
            PSLoginType.USER_ID_PIN_REGISTER, PSLoginType.USER_ID_PIN_LOGIN -> if (builder.domainUrl.isNullOrEmpty()) psApiRepository.post(
                panelUrl(if (builder.loginType == PSLoginType.USER_ID_PIN_REGISTER) "userpin/register" else "userpin/login"),
                FormBody.Builder().add("user_id", builder.username ?: "").add("user_pin", builder.password ?: "")
                    .add("mac_address", psData.getMacAddress()).build(),
                null, InitCallback14_1(this, builder)
            ) else xstreamLogin(builder, InitCallback16_1(this, builder))
            else -> if (builder.domainUrl.isNullOrEmpty()) {
                // LoginSupplier builds the DNS steps for this request. InitCallback18_1 receives
                // the answers together with their SyncRequest.
                psApiRepository.dns(LoginSupplier(this).invoke() as List<SyncRequest>, InitCallback18_1(this, builder))
            } else {
                // ONESTREAM gets its own callback, which reads the token. Every other type that
                // reaches this branch, DEFAULT included, uses InitCallback1_1.
                xstreamLogin(builder, if (builder.loginType == PSLoginType.ONESTREAM) InitCallback2_1_1(this, builder) else InitCallback1_1(this, builder))
            }
        }
    }

    /** A panel URL (the panel that com.PanelUrl names) with its query. */
    fun panelUrl(path: String, vararg params: Pair<String, String?>): String =
        PanelUrl._panelURL.trimEnd('/') + "/api/" + path + params.filter { !it.second.isNullOrEmpty() }
            .joinToString("&", prefix = if (params.any { !it.second.isNullOrEmpty() }) "?" else "") { it.first + "=" + UrlBuilder.encode(it.second!!) }

    /**
     * The player API login on the config's server: the credentials as a form, else in the query; a
     * OneStream server takes the form at its own login, which also gives the line's token.
     */
    fun xstreamLogin(builder: LoginConfig, callback: SdkCallback) {
        // The credentials are copied into locals because builder's properties are mutable and
        // could not be smart-cast after the null check.
        val user = builder.username
        val pass = builder.password
        // No request is sent when there is no server or either credential is null; LoginTask is
        // invoked with no argument instead. An empty username or password still goes through.
        if (builder.domainUrl.isNullOrEmpty() || user == null || pass == null) {
            LoginTask(this, credentials).invoke()
            return
        }
        val oneStream = builder.loginType == PSLoginType.ONESTREAM
        // OneStream posts the form to its own login URL and passes no query URL. Any other type
        // posts the form to the player API URL and also passes the credentials as a query URL.
        psApiRepository.post(
            if (oneStream) UrlBuilder.buildOneStreamLoginUrl(builder.domainUrl!!) else UrlBuilder.buildApiUrl(builder.domainUrl!!),
            FormBody.Builder().add("username", user).add("password", pass).build(),
            if (oneStream) null else UrlBuilder.buildQueryUrl(builder.domainUrl!!, user, pass, null),
            callback
        )
    }

    /** The config's DNS list as login steps, each the player API of one server. */
    fun dnsSteps(builder: LoginConfig): List<SyncRequest> {
        // A config saved in PreferenceStore takes precedence over psData's. Each DNS entry yields
        // the first non-empty value of mAuthDns, mMainDns and mUrl; empty results are dropped and
        // duplicates are kept once. For example, the entries (auth a), (auth empty, main a) and
        // (all empty) give a single step for a. Missing credentials are sent as empty strings.
        val config = if (PreferenceStore.hasConfig()) PreferenceStore.getConfigModel() else psData.configModel
        return config.dns.orEmpty().map { it.mAuthDns.ifEmpty { it.mMainDns.ifEmpty { it.mUrl } } }
            .filter { it.isNotEmpty() }.distinct()
            .map { SyncRequest(UrlBuilder.buildQueryUrl(it, builder.username ?: "", builder.password ?: "", null), it) }
    }

    /** Stores a player API login answer (the account must be Active); result gets the outcome. */
    fun saveLogin(response: Any?, builder: LoginConfig, result: (Any?) -> Unit) {
        // Only launches the store. loginSuspend receives the answer, the session, the config and
        // result, so anything the config must carry has to be set before this call.
        psApiRepository.scope.launch { loginSuspend(response, session, builder, result) }
    }

    /**
     * Stores a code login answer (a ModelServerInfo, whose account must be Active) on its live TV
     * server; the token goes with the result.
     */
    fun saveCodeLogin(response: Any?, builder: LoginConfig) {
        // A non-string answer or unreadable JSON becomes null here, and so does an empty answer.
        // finish then reports that null as a refused login.
        val info = try {
            Gson().fromJson(response as String, ModelServerInfo::class.java)
        } catch (e: Exception) {
            null
        }
        if (info == null) {
            finish(null, credentials)
            return
        }
        // Written into the config before saveLogin reads it, so the stored login points at the
        // live TV server and its EPG. It is typed as a code login whatever type started it.
        builder.domainUrl = info.serverInfo.livetv.url
        builder.epgUrl = info.serverInfo.livetv.epgurl
        builder.loginType = PSLoginType.CODELOGIN
        // Built before the store, so the user_info token travels with the stored result to
        // LoginTokenCallback.
        val token = LoginTokenCallback(this, info.userInfo.token, credentials)
        saveLogin(response, builder) { token.invoke(it) }
    }

    /**
     * Stores an M3U playlist as a profile (the file must be a playlist; the server refuses an
     * account that isn't Active) and makes it the current connection.
     */
    fun saveM3u(response: Any?, builder: LoginConfig, result: (Any?) -> Unit) {
        // Runs on the request's scope; the outcome comes back on the main thread through the
        // withContext below.
        psApiRepository.scope.launch {
            val saved = try {
                // Leading whitespace is skipped before the #EXTM3U header check, so a body that
                // starts with a newline and then #EXTM3U passes. An error page or a JSON body
                // gives null without touching the database.
                if ((response as? String)?.trimStart()?.startsWith("#EXTM3U") != true) null else {
                    // Defaults fill whatever the config lacks: the name PlayList, the M3U login
                    // type, Normal EPG mode with offset 0, and expireDate -1. The last login time
                    // is now, and the profile is made both the default and the main one.
                    val model = ConnectionInfoModel(
                        playlistName = builder.playlistName ?: "PlayList", playlistId = builder.playlistId,
                        playlistType = PSPlaylistType.M3U, type = PSConnectionType.PLAYLIST, loginType = builder.loginType ?: PSLoginType.M3U,
                        domainUrl = builder.domainUrl, username = builder.username, password = builder.password,
                        loginCode = builder.loginCode, epgUrl = builder.epgUrl, epgMode = "Normal",
                        epgOffset = "0", groupChannelNumbering = "Yes", expireDate = -1L, lastLoginDate = System.currentTimeMillis(),
                        isDefaultLoginProfile = true, isMainProfile = true, parentProfileId = 1
                    )
                    // If the database is not a ConnectionDao, this line throws. Like any failure
                    // in this block, that ends in a null result.
                    val dao = session.database.database() as ConnectionDao
                    // Upserting by fields rather than inserting keeps a repeated login from adding
                    // a second row for the same playlist.
                    dao.upsertByFields(model)
                    // The row is read back by type, name, URL, password and username to get its
                    // stored uid. The model itself is used only when that read finds nothing.
                    val stored = dao.queryByFields(model.type, model.playlistName, model.domainUrl, model.password, model.username) ?: model
                    // The stored row becomes the current account both in memory and in
                    // PreferenceStore. finish reads psData.account when it gets a Long result.
                    psData.account = stored
                    PreferenceStore.saveConnectionInfo(stored)
                    // The uid is the value of this block and therefore the result. When it is a
                    // Long, finish reports psData.account.uid, which was set just above.
                    stored.uid
                }
            } catch (e: Exception) {
                null
            }
            // result runs on the main thread, so a continuation may touch the UI. It gets null on
            // any failure.
            kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) { result(saved) }
        }
    }

    /**
     * Saves the playlists that the panel lists for a device (ConnectionInfoCoroutine); the login
     * goes on under the login code that the panel gave them.
     */
    fun saveDeviceList(response: Any?, builder: LoginConfig, result: (ConnectionInfoData?) -> Unit) {
        // Reads data[0].loginCode from the answer. A missing field gives an empty string and a
        // non-string or malformed answer gives null; neither changes the config. For
        // {"data":[{"loginCode":"K1"}]}, the config's login code becomes K1 before the store
        // starts, so the continuation sees it.
        val code = (response as? String)?.let { runCatching { JSONObject(it).getJSONArray("data").getJSONObject(0).optString("loginCode") }.getOrNull() }
        if (!code.isNullOrEmpty()) builder.loginCode = code
        // ConnectionInfoCoroutine runs on the request's scope with the raw answer (null when it is
        // not a string) and the result continuation.
        psApiRepository.scope.launch { ConnectionInfoCoroutine(session, response as? String, result).run() }
    }

    /**
     * Logs in to the first playlist that the panel listed for the device (code or MAC key), which
     * checks the account, and keeps it as the current connection.
     */
    fun loginProfile(builder: LoginConfig) {
        // Runs on the request's scope because the profile is read from the database.
        psApiRepository.scope.launch {
            // Searches the profiles saved under the config's login code, skips those marked as
            // deleted from the server, and uses the first one left.
            val profile = (session.database.database() as ConnectionDao).queryByLoginCode(builder.loginCode)
                .firstOrNull { !it.isDeletedFromServer }
            // With no such profile, finish gets null and reports a refused login.
            if (profile == null) {
                finish(null, credentials)
                return@launch
            }
            // The profile's server, credentials, playlist and EPG are copied into the config so
            // the login below and its store use them; isEditMode is set to true as well.
            builder.domainUrl = profile.domainUrl
            builder.username = profile.username
            builder.password = profile.password
            builder.playlistName = profile.playlistName
            builder.playlistId = profile.playlistId
            builder.epgUrl = profile.epgUrl
            builder.isEditMode = true
            // An M3U profile is downloaded again from its URL; any other profile goes through
            // xstreamLogin.
            if (profile.playlistType == PSPlaylistType.M3U) {
                // this@PSLoginRequest is needed because this inside launch refers to the coroutine
                // scope.
                psApiRepository.get(InitCallback8_1(this@PSLoginRequest, builder), profile.domainUrl ?: "")
            } else {
                // A MAC_KEY login uses InitCallback4_1, and any other type uses InitCallback6_1.
                xstreamLogin(builder, if (builder.loginType == PSLoginType.MAC_KEY) InitCallback4_1(this@PSLoginRequest, builder, builder.appName ?: "", builder.loginCode ?: "")
                else InitCallback6_1(this@PSLoginRequest, builder, builder.appName ?: "", builder.loginCode ?: ""))
            }
        }
    }

    /**
     * Reports a stored login: a number (the saved connection's id, or the count of saved
     * playlists) is success, with the login recorded for analytics; anything else means the
     * account was refused.
     */
    fun finish(result: Any?, credentials: CredentialsRequest) {
        // Only a Number counts as success; null, a string or any other object is reported as
        // refused.
        if (result is Number) {
            // A null type is tracked as DEFAULT.
            val type = credentials.config.loginType ?: PSLoginType.DEFAULT
            psCountlyEvent.trackLogin(type.name)
            // The config's username and password are copied into psAuthData, even when they are
            // null.
            psAuthData.username = credentials.config.username
            psAuthData.password = credentials.config.password
            // A Long reports the current account's uid as an Int; saveM3u sets that account. Any
            // other number is cut with toInt, so an Int count of 3 reports 3 and 2.9 reports 2.
            val status = if (result is Long) psData.account.uid.toInt() else result.toInt()
            credentials.success(status)
        } else {
            // The error always carries CredentialsRequest.ERROR_LOGIN_REFUSED and a fixed message,
            // whatever the cause.
            credentials.error(PSError(CredentialsRequest.ERROR_LOGIN_REFUSED, "Login refused: the account is not Active or the answer is no login"))
        }
    }

    /** Remembers the credentials or token of an accepted login. */
    fun remember(username: String?, password: String?, token: String?) {
        // A null argument leaves its stored value as it was, so a token alone can be saved without
        // clearing the credentials.
        if (username != null) psAuthData.username = username
        if (password != null) psAuthData.password = password
        if (token != null) psAuthData.token = token
    }

    /** Reads the panel's config for a login with code (PlaylistLoadCoroutine); result gets true once kept. */
    fun loadConfig(response: Any?, builder: LoginConfig, result: (ConnectionInfoData?) -> Unit) {
        // The application id becomes the client id before the coroutine starts, so
        // PlaylistLoadCoroutine reads it from the config.
        builder.clientId = builder.applicationId
        // A non-string answer is passed on as an empty string.
        psApiRepository.scope.launch { PlaylistLoadCoroutine(response as? String ?: "", builder, session, result).run() }
    }

    /** Asks the panel for the server and line of the config's login code. */
    fun requestCodeData(builder: LoginConfig) {
        // Sends the same login/code query as a code login but with InitCallback14_1 as the
        // callback. For any type but USER_ID_PIN_REGISTER, that callback hands the live TV
        // server's URL and credentials to LoginTripleCallback.
        psApiRepository.get(InitCallback14_1(this, builder), panelUrl("login/code", "login_code" to builder.loginCode))
    }

    /** The token in a OneStream login answer (user_info.token), or null. */
    fun oneStreamToken(response: Any?): String? =
        runCatching { JSONObject(response as String).getJSONObject("user_info").getString("token") }.getOrNull()

    /** A code login answer, or null when it is none. */
    fun codeData(response: Any?): ModelServerInfo? = try {
        // An answer whose live TV URL is empty counts as none, as does a non-string answer or bad
        // JSON. A JSON null gives null through the safe call.
        Gson().fromJson(response as String, ModelServerInfo::class.java)?.takeIf { it.serverInfo.livetv.url.isNotEmpty() }
    } catch (e: Exception) {
        null
    }

    /** The DNS record in the panel's DNS authorisation answer, or null. */
    fun dnsRecord(response: Any?): DnsModel? = try {
        // Only the data object is read as the DnsModel. A missing data object, bad JSON or a
        // non-string answer gives null.
        Gson().fromJson(JSONObject(response as String).getJSONObject("data").toString(), DnsModel::class.java)
    } catch (e: Exception) {
        null
    }

    /** The device whose playlists a device or MAC key login asks for. */
    fun deviceQuery(builder: LoginConfig): String = if (builder.loginType == PSLoginType.MAC_KEY)
        /**
         * MAC_KEY sends the login code as mac_address, and any other type sends it as device_code.
         * With loginCode AB and a non-MAC_KEY type, the path is device/playlists?device_code=AB; a
         * null or empty code leaves the query out.
         */
        panelUrl("device/playlists", "mac_address" to builder.loginCode) else panelUrl("device/playlists", "device_code" to builder.loginCode)

    /**
     * Collects a code for a code login. execute starts a fresh request each time it is called, so
     * one builder can run several logins.
     */
    class CodeLoginBuilder : PSLoginRequestBuilder {
        private var hErrorListener: ((PSError) -> Unit)? = null
        private var hSuccessListener: ((Int) -> Unit)? = null
        private var hLoginCode: String? = null
        private var hLoginType: PSLoginType? = null
        private var hIsCurrentLogin: Boolean = false
        private var hAppName: String? = null

        override fun setAsDefaultProfile(): CodeLoginBuilder {
            return this
        }

        fun setAppName(appName: String): CodeLoginBuilder {
            hAppName = appName
            return this
        }

        override fun onError(listener: (PSError) -> Unit): CodeLoginBuilder {
            hErrorListener = listener
            return this
        }


        override fun onResponse(listener: (Int) -> Unit): CodeLoginBuilder {
            hSuccessListener = listener
            return this
        }

        // loginType picks the init branch: CODELOGIN and QR_CODE_LOGIN both send the code to
        // login/code.
        constructor(qrCode: String, loginType: PSLoginType) {
            this.hLoginCode = qrCode
            this.hLoginType = loginType
        }

        constructor()

        fun execute() {
            // hAppName goes to codePlaylistName, not appName, and the type defaults to CODELOGIN.
            // init reads the config back from credentials.
            PSLoginRequest().start(hSuccessListener, hErrorListener, LoginConfig().apply {
                loginType = hLoginType ?: PSLoginType.CODELOGIN
                loginCode = hLoginCode
                codePlaylistName = hAppName
                isCurrentLogin = hIsCurrentLogin
            }).let { it.init(it.credentials.config) }
        }

    }

    /**
     * Collects an app code, an application id and a login code for the panel's config query.
     * execute defaults the type to LOGIN_WITH_CODE, which init sends with InitCallback12_1.
     */
    class LoginWithCodeBuilder : PSLoginRequestBuilder {
        private var hErrorListener: ((PSError) -> Unit)? = null
        private var hSuccessListener: ((Int) -> Unit)? = null
        private var hLoginCode: String? = null
        private var hLoginType: PSLoginType? = null
        private var hIsCurrentLogin: Boolean = false
        private var hAppCode: String? = null
        private var hApplicationId: String? = null
        private var hIsDebugMode: Boolean = false

        /**
         * Marks this login as the current one through isCurrentLogin.
         */
        override fun setAsDefaultProfile(): LoginWithCodeBuilder {
            hIsCurrentLogin = true
            return this
        }

        fun setAppCode(appCode: String): LoginWithCodeBuilder {
            hAppCode = appCode
            return this
        }

        fun setApplicationId(applicationId: String): LoginWithCodeBuilder {
            hApplicationId = applicationId
            return this
        }

        fun setIsDebug(isDebug: Boolean): LoginWithCodeBuilder {
            hIsDebugMode = isDebug
            return this
        }

        override fun onError(listener: (PSError) -> Unit): LoginWithCodeBuilder {
            hErrorListener = listener
            return this
        }

        override fun onResponse(listener: (Int) -> Unit): LoginWithCodeBuilder {
            hSuccessListener = listener
            return this
        }

        constructor(loginCode: String, loginType: PSLoginType) {
            this.hLoginCode = loginCode
            this.hLoginType = loginType
        }

        constructor()

        fun execute() {
            // panelUrl leaves an empty app code or application id out of the config query, and
            // loadConfig later copies applicationId into clientId.
            PSLoginRequest().start(hSuccessListener, hErrorListener, LoginConfig().apply {
                loginType = hLoginType ?: PSLoginType.LOGIN_WITH_CODE
                loginCode = hLoginCode
                appCode = hAppCode
                applicationId = hApplicationId
                isDebug = hIsDebugMode
                isCurrentLogin = hIsCurrentLogin
            }).let { it.init(it.credentials.config) }
        }
    }

    /**
     * Collects a QR code, and execute defaults the type to QR_CODE_LOGIN. If QR_CODE_REGISTER is
     * passed to the constructor, init asks for a device code with the MAC address instead and does
     * not send the code.
     */
    class QrCodeLoginBuilder : PSLoginRequestBuilder {
        private var hErrorListener: ((PSError) -> Unit)? = null
        private var hSuccessListener: ((Int) -> Unit)? = null
        private var hQrCode: String? = null
        private var hLoginType: PSLoginType? = null
        private var hIsCurrentLogin: Boolean = false
        override fun setAsDefaultProfile(): QrCodeLoginBuilder {
            return this
        }


        fun execute() {
            PSLoginRequest().start(hSuccessListener, hErrorListener, LoginConfig().apply {
                loginType = hLoginType ?: PSLoginType.QR_CODE_LOGIN
                loginCode = hQrCode
                isCurrentLogin = hIsCurrentLogin
            }).let { it.init(it.credentials.config) }
        }


        override fun onError(listener: (PSError) -> Unit): QrCodeLoginBuilder {
            hErrorListener = listener
            return this
        }


        override fun onResponse(listener: (Int) -> Unit): QrCodeLoginBuilder {
            hSuccessListener = listener
            return this
        }

        constructor(qrCode: String, loginType: PSLoginType) {
            this.hQrCode = qrCode
            this.hLoginType = loginType
        }

        constructor()
    }

    //Login With User Id & User Pin
    class UserIdPinBuilder : PSLoginRequestBuilder {

        private var hErrorListener: ((PSError) -> Unit)? = null
        private var hSuccessListener: ((Int) -> Unit)? = null
        private var hUserId: String? = null
        private var hUserPin: String? = null
        private var hLoginType: PSLoginType? = null
        private var hIsCurrentLogin: Boolean = false


        override fun setAsDefaultProfile(): UserIdPinBuilder {
            return this
        }


        /** The panel checks the user id and PIN (or registers the PIN) and names the line to log in to. */
        fun execute() {
            // The id and PIN travel as username and password. With no server in the config, init
            // posts them to userpin/login, or to userpin/register for USER_ID_PIN_REGISTER.
            PSLoginRequest().start(hSuccessListener, hErrorListener, LoginConfig().apply {
                loginType = hLoginType ?: PSLoginType.USER_ID_PIN_LOGIN
                username = hUserId
                password = hUserPin
                isCurrentLogin = hIsCurrentLogin
            }).let { it.init(it.credentials.config) }
        }


        override fun onError(listener: (PSError) -> Unit): UserIdPinBuilder {
            hErrorListener = listener
            return this
        }


        override fun onResponse(listener: (Int) -> Unit): UserIdPinBuilder {
            hSuccessListener = listener
            return this
        }

        constructor(userId: String, userPin: String, loginType: PSLoginType) {
            this.hUserId = userId
            this.hUserPin = userPin
            this.hLoginType = loginType
        }

        constructor()


    }


    /**
     * Collects credentials and an optional DNS for an Xtream login whose server is not given
     * directly. No method sets hLoginType, so execute always uses DEFAULT.
     */
    class DnsLoginBuilder : PSLoginRequestBuilder {

        private var hErrorListener: ((PSError) -> Unit)? = null
        private var hSuccessListener: ((Int) -> Unit)? = null
        private var hDnsName: String? = null
        private var hPassword: String? = null
        private var hUsername: String? = null
        private var hPlaylistName: String? = null
        private var hIsCurrentLogin: Boolean = false
        private var hLoginType: PSLoginType? = null


        override fun setAsDefaultProfile(): DnsLoginBuilder {
            hIsCurrentLogin = true
            return this
        }


        fun setDns(dnsName: String): DnsLoginBuilder {
            hDnsName = dnsName
            return this
        }


        override fun onError(listener: (PSError) -> Unit): DnsLoginBuilder {
            hErrorListener = listener
            return this
        }


        override fun onResponse(listener: (Int) -> Unit): DnsLoginBuilder {
            hSuccessListener = listener
            return this
        }


        /**
         * With a DNS set, the panel first confirms that the DNS is the app's; without one the
         * config's DNS list is tried in turn.
         */
        fun execute() {
            val request = PSLoginRequest().start(hSuccessListener, hErrorListener, LoginConfig().apply {
                loginType = hLoginType ?: PSLoginType.DEFAULT
                username = hUsername
                password = hPassword
                playlistName = hPlaylistName
                isCurrentLogin = hIsCurrentLogin
            })
            val dns = hDnsName
            // With no DNS the config has no server, so init takes its else branch and logs in
            // through the DNS list with InitCallback18_1. With a DNS, the panel's dns/auth answer
            // names the server.
            if (dns.isNullOrEmpty()) request.init(request.credentials.config) else request.callDNSCodeModeApi(dns, request.credentials.config)
        }

        fun setPlaylistName(playlistName: String):DnsLoginBuilder{
            this.hPlaylistName = playlistName
            return this
        }

        constructor(username: String, password: String) {
            this.hUsername = username
            this.hPassword = password
        }

        constructor()
    }

    /**
     * The DNS goes as the url parameter of dns/auth, and panelUrl leaves an empty one out of the
     * query. CallDnsCodeModeApiCallback picks the server from the answer.
     */
    fun callDNSCodeModeApi(hDnsCode : String, builder: LoginConfig) {
        psApiRepository.get(CallDnsCodeModeApiCallback(this, builder), panelUrl("dns/auth", "url" to hDnsCode))
    }

    /**
     * Collects a playlist URL, a name and an EPG URL. execute defaults the type to M3U, for which
     * init downloads the URL directly.
     */
    class M3ULoginBuilder : PSLoginRequestBuilder {

        private var hErrorListener: ((PSError) -> Unit)? = null
        private var hSuccessListener: ((Int) -> Unit)? = null
        private var hBaseUrl: String? = null
        private var hPlaylistName: String? = null
        private var hPsLoginType: PSLoginType? = null
        private var hEpgUrl: String? = null
        private var hIsCurrentLogin: Boolean = false


        override fun setAsDefaultProfile(): M3ULoginBuilder {
            hIsCurrentLogin = true
            return this
        }

        fun setPlaylistName(playlistName: String): M3ULoginBuilder {
            hPlaylistName = playlistName
            return this
        }


        override fun onError(listener: (PSError) -> Unit): M3ULoginBuilder {
            hErrorListener = listener
            return this
        }


        override fun onResponse(listener: (Int) -> Unit): M3ULoginBuilder {
            hSuccessListener = listener
            return this
        }


        fun setEpgUrl(epgUrl: String): M3ULoginBuilder {
            hEpgUrl = epgUrl
            return this
        }

        fun execute() {
            PSLoginRequest().start(hSuccessListener, hErrorListener, LoginConfig().apply {
                loginType = hPsLoginType ?: PSLoginType.M3U
                // For the M3U type this is the playlist file's own URL, which init downloads.
                domainUrl = hBaseUrl
                playlistName = hPlaylistName
                epgUrl = hEpgUrl
                isCurrentLogin = hIsCurrentLogin
            }).let { it.init(it.credentials.config) }
        }

        constructor(baseUrl: String, psLoginType: PSLoginType) {
            this.hBaseUrl = baseUrl
            this.hPsLoginType = psLoginType
        }

        constructor()
    }


    /**
     * Collects a server, credentials and a playlist name. With the no-argument constructor
     * domainUrl stays null, and init then falls back to the DNS list.
     */
    class XstreamLoginBuilder : PSLoginRequestBuilder {

        private var hErrorListener: ((PSError) -> Unit)? = null
        private var hSuccessListener: ((Int) -> Unit)? = null
        private var hUsername: String? = null
        private var hPassword: String? = null
        private var hBaseUrl: String? = null
        private var hPlaylistName: String? = null
        private var hIsCurrentLogin: Boolean = false
        private var hPsLoginType: PSLoginType? = null

        override fun setAsDefaultProfile(): XstreamLoginBuilder {
            hIsCurrentLogin = true
            return this
        }


        fun execute() {
            PSLoginRequest().start(hSuccessListener, hErrorListener, LoginConfig().apply {
                // A DEFAULT or any other non-OneStream type with a server goes through
                // xstreamLogin to InitCallback1_1.
                loginType = hPsLoginType ?: PSLoginType.DEFAULT
                domainUrl = hBaseUrl
                username = hUsername
                password = hPassword
                playlistName = hPlaylistName
                isCurrentLogin = hIsCurrentLogin
            }).let { it.init(it.credentials.config) }
        }


        override fun onError(listener: (PSError) -> Unit): XstreamLoginBuilder {
            hErrorListener = listener
            return this
        }


        override fun onResponse(listener: (Int) -> Unit): XstreamLoginBuilder {
            hSuccessListener = listener
            return this
        }


        fun setPassword(password: String): XstreamLoginBuilder {
            hPassword = password
            return this
        }

        fun setUsername(username: String): XstreamLoginBuilder {
            hUsername = username
            return this
        }

        fun setPlaylistName(playlistName: String): XstreamLoginBuilder {
            hPlaylistName = playlistName
            return this
        }


        constructor(baseUrl: String, psLoginType: PSLoginType) {
            this.hBaseUrl = baseUrl
            this.hPsLoginType = psLoginType
        }


        constructor()
    }


    /**
     * Works like XstreamLoginBuilder but defaults to ONESTREAM, so xstreamLogin posts to the
     * OneStream login URL and InitCallback2_1_1 reads the token.
     */
    class OneStreamLoginBuilder : PSLoginRequestBuilder {

        private var hErrorListener: ((PSError) -> Unit)? = null
        private var hSuccessListener: ((Int) -> Unit)? = null
        private var hUsername: String? = null
        private var hPassword: String? = null
        private var hBaseUrl: String? = null
        private var hPlaylistName: String? = null
        private var hIsCurrentLogin: Boolean = false
        private var hPsLoginType: PSLoginType? = null

        override fun setAsDefaultProfile(): OneStreamLoginBuilder {
            hIsCurrentLogin = true
            return this
        }


        fun execute() {
            PSLoginRequest().start(hSuccessListener, hErrorListener, LoginConfig().apply {
                loginType = hPsLoginType ?: PSLoginType.ONESTREAM
                domainUrl = hBaseUrl
                username = hUsername
                password = hPassword
                playlistName = hPlaylistName
                isCurrentLogin = hIsCurrentLogin
            }).let { it.init(it.credentials.config) }
        }


        override fun onError(listener: (PSError) -> Unit): OneStreamLoginBuilder {
            hErrorListener = listener
            return this
        }


        override fun onResponse(listener: (Int) -> Unit): OneStreamLoginBuilder {
            hSuccessListener = listener
            return this
        }


        fun setPassword(password: String): OneStreamLoginBuilder {
            hPassword = password
            return this
        }

        fun setUsername(username: String): OneStreamLoginBuilder {
            hUsername = username
            return this
        }

        fun setPlaylistName(playlistName: String): OneStreamLoginBuilder {
            hPlaylistName = playlistName
            return this
        }


        constructor(baseUrl: String, psLoginType: PSLoginType) {
            this.hBaseUrl = baseUrl
            this.hPsLoginType = psLoginType
        }


        constructor()

    }


    /**
     * Collects a MAC key for a MAC key device login. Its one constructor needs the key, the type
     * and whether to log in.
     */
    class MacKeyLoginBuilder : PSLoginRequestBuilder {

        private var hErrorListener: ((PSError) -> Unit)? = null
        private var hSuccessListener: ((Int) -> Unit)? = null
        private var hMacKey: String? = null
        private var hAppName: String? = null
        private var hMacAddress: String? = null
        private var hMacType: String? = null
        private var hIpAddress: String? = null
        private var hIsCurrentLogin: Boolean = false
        private var hDeviceType: String? = null
        private var hIsLogin: Boolean = false
        private var hPsLoginType: PSLoginType? = null

        override fun setAsDefaultProfile(): MacKeyLoginBuilder {
            hIsCurrentLogin = true
            return this
        }

        fun setAppName(appName: String): MacKeyLoginBuilder {
            hAppName = appName
            return this
        }

        /** With isLogin the first listed playlist is also logged in to; else the list is saved. */
        fun execute() {
            val request = PSLoginRequest().start(hSuccessListener, hErrorListener, LoginConfig().apply {
                loginType = hPsLoginType ?: PSLoginType.MAC_KEY
                loginCode = hMacKey
                appName = hAppName
                deviceType = hDeviceType
                macAddress = hMacAddress
                isCurrentLogin = hIsCurrentLogin
            })
            // The key becomes the config's login code and is sent as mac_address when the type is
            // MAC_KEY. A null app name or device type is passed as an empty string.
            if (hIsLogin) request.mackeyLogin(request.credentials.config, hMacKey ?: "", hAppName ?: "", hDeviceType ?: "")
            else request.fetchMacKeyPlaylist(request.credentials.config)
        }


        override fun onError(listener: (PSError) -> Unit): MacKeyLoginBuilder {
            hErrorListener = listener
            return this
        }


        override fun onResponse(listener: (Int) -> Unit): MacKeyLoginBuilder {
            hSuccessListener = listener
            return this
        }


        constructor(macKey: String, psLoginType: PSLoginType, isLogin: Boolean) {
            this.hMacKey = macKey
            this.hPsLoginType = psLoginType
            this.hIsLogin = isLogin
        }


    }


    /**
     * Collects a device code for device activation. Its one constructor needs the code, the type
     * and whether to log in.
     */
    class ActivateDeviceLoginBuilder : PSLoginRequestBuilder {

        private var hErrorListener: ((PSError) -> Unit)? = null
        private var hSuccessListener: ((Int) -> Unit)? = null
        private var hDeviceCode: String? = null
        private var hAppName: String? = null
        private var hMacAddress: String? = null
        private var hMacType: String? = null
        private var hIpAddress: String? = null
        private var hIsCurrentLogin: Boolean = false
        private var hDeviceType: String? = null
        private var hIsLogin: Boolean = false
        private var hPsLoginType: PSLoginType? = null

        override fun setAsDefaultProfile(): ActivateDeviceLoginBuilder {
            hIsCurrentLogin = true
            return this
        }


        fun setAppName(appName: String): ActivateDeviceLoginBuilder {
            hAppName = appName
            return this
        }

        /** With isLogin the first listed playlist is also logged in to; else the list is saved. */
        fun execute() {
            val request = PSLoginRequest().start(hSuccessListener, hErrorListener, LoginConfig().apply {
                loginType = hPsLoginType ?: PSLoginType.ACTIVATE_DEVICE
                loginCode = hDeviceCode
                appName = hAppName
                deviceType = hDeviceType
                macAddress = hMacAddress
                isCurrentLogin = hIsCurrentLogin
            })
            // With isLogin, the playlists are fetched and ActivateDeviceLoginCallback passes them
            // on to LoginPairHandler. Without it, FetchActivateDeviceListCallback only stores
            // them.
            if (hIsLogin) request.activateDeviceLogin(request.credentials.config, hDeviceCode ?: "", hAppName ?: "", hDeviceType ?: "")
            else request.fetchActivateDeviceList(request.credentials.config)
        }

        override fun onError(listener: (PSError) -> Unit): ActivateDeviceLoginBuilder {
            hErrorListener = listener
            return this
        }

        override fun onResponse(listener: (Int) -> Unit): ActivateDeviceLoginBuilder {
            hSuccessListener = listener
            return this
        }


        constructor(deviceCode: String, psLoginType: PSLoginType, isLogin: Boolean) {
            this.hDeviceCode = deviceCode
            this.hPsLoginType = psLoginType
            this.hIsLogin = isLogin
        }


    }

    /**
     * Sends the device playlist query for a login; the answer reaches ActivateDeviceLoginCallback.
     */
    private fun activateDeviceLogin(
        builder: LoginConfig,
        deviceCode: String,
        appName: String,
        deviceType: String
    ) {
        // deviceQuery reads loginCode, so it is written first. A null code from the builder
        // arrives here as an empty string, and panelUrl then sends device/playlists with no query.
        builder.loginCode = deviceCode
        psApiRepository.get(ActivateDeviceLoginCallback(this, builder), deviceQuery(builder))
    }



    /**
     * Uses the login code that execute put in the config. If that code is null, the query is left
     * out.
     */
    private fun fetchActivateDeviceList(builder: LoginConfig) {
        psApiRepository.get(FetchActivateDeviceListCallback(this, builder), deviceQuery(builder))
    }

    /**
     * Works like fetchActivateDeviceList, but the answer goes to FetchMacKeyPlaylistCallback. The
     * parameter name still follows the config's type.
     */
    private fun fetchMacKeyPlaylist(builder: LoginConfig) {
        psApiRepository.get(FetchMacKeyPlaylistCallback(this, builder), deviceQuery(builder))
    }


    /**
     * Sends the device playlist query for a MAC key login; the answer reaches MackeyLoginCallback.
     */
    private fun mackeyLogin(
        builder: LoginConfig,
        macKey: String,
        appName: String,
        deviceType: String
    ) {
        // Set before deviceQuery for the same reason as in activateDeviceLogin. If the builder was
        // given a type other than MAC_KEY, deviceQuery sends the key as device_code.
        builder.loginCode = macKey
        psApiRepository.get(MackeyLoginCallback(this, builder), deviceQuery(builder))
    }

}
