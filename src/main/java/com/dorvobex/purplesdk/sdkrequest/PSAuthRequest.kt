package com.dorvobex.purplesdk.sdkrequest

import com.PanelUrl
import com.dorvobex.purplesdk.sdkmodels.PSError
import io.device.neun.CategorySyncer
import io.device.neun.CredentialsRequest
import io.device.neun.LoginConfig
import io.device.neun.SessionRepository
import io.device.neun.UrlBuilder
import io.device.neun.loginSuspend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Holds one auth request's settings; instances are only created through AuthBuilder.execute, which
 * copies the builder's values in.
 */
class PSAuthRequest(): KoinComponent {
    /**
     * Set in init; reading it before init runs throws UninitializedPropertyAccessException.
     */
    private lateinit var TAG: String
    /**
     * Koin inject is lazy, so both repositories are resolved on first use, not at construction.
     */
    private val psAuthData: SessionRepository by inject()
    private val psApiRepository: CategorySyncer by inject()
    private var hBaseUrl: String? = null
    private var hUsername: String? = null
    private var hPassword: String? = null
    private var hSuccessListener: ((Int) -> Unit)? = null
    private var hErrorListener: ((PSError) -> Unit)? = null
    private var hIsUpdateConnection: Boolean = false

    class AuthBuilder: PSAuthRequestBuilder {
        private var hBaseUrl: String? = null
        private var hUsername: String? = null
        private var hPassword: String? = null
        private var hSuccessListener: ((Int) -> Unit)? = null
        private var hErrorListener: ((PSError) -> Unit)? = null
        /**
         * False by default, meaning a new connection is added rather than an existing one updated.
         */
        private var hIsUpdateConnection: Boolean = false
        /**
         * Add base url
         * @param baseUrl BaseUrl for fetch data
         * */
        fun setUrl(baseUrl: String): AuthBuilder {
            this.hBaseUrl = baseUrl
            return this
        }
        /**
         * Add username
         * @param username Username for fetch data
         * */
        fun setUsername(username: String): AuthBuilder {
            this.hUsername = username
            return this
        }
        /**
         * Add password
         * @param password Password for fetch data
         * */
        fun setPassword(password: String): AuthBuilder {
            this.hPassword = password
            return this
        }
        /**
         * Success listener to get authentication result
         * */
        override fun onResponse(listener: (Int) -> Unit): AuthBuilder {
            this.hSuccessListener = listener
            return this
        }

        /**
         * Error listener to get error during authentication
         * */
        override fun onError(listener: (PSError) -> Unit): AuthBuilder {
            this.hErrorListener = listener
            return this
        }

        /**
         * @param isUpdate add value as true if you want to update already available connection
         *
         * change it false if you want to add new connection
         * */
        fun updateConnection(isUpdate: Boolean): AuthBuilder{
            this.hIsUpdateConnection = isUpdate
            return this
        }
        /**
         * Execute function, use to call requests
         * */
        fun execute() {
            // Each call builds a new request from the current values, so later setter calls never
            // change a request already executed; unset values stay null.
            val request = PSAuthRequest()
            request.hBaseUrl = hBaseUrl
            request.hUsername = hUsername
            request.hPassword = hPassword
            request.hSuccessListener = hSuccessListener
            request.hErrorListener = hErrorListener
            request.hIsUpdateConnection = hIsUpdateConnection
            request.init()
        }
    }

    /** This request's config and the listeners that hear its outcome; set by init. */
    lateinit var credentials: CredentialsRequest
        private set

    private fun init(){
        TAG = this::class.java.simpleName
        credentials = CredentialsRequest(AuthSupplier(this).invoke() as LoginConfig, hSuccessListener, hErrorListener)
        AuthTask(this).invoke()
    }

    /**
     * The login to send: the builder's server and credentials, under the current profile's name
     * and type when the current connection is to be updated.
     */
    fun config(): LoginConfig = LoginConfig().apply {
        domainUrl = hBaseUrl
        username = hUsername
        password = hPassword
        isEditMode = hIsUpdateConnection
        if (hIsUpdateConnection) {
            val current = psAuthData.connectionStore.account
            playlistName = current.playlistName
            playlistId = current.playlistId
            loginType = current.loginType
            loginCode = current.loginCode
        }
    }

    /**
     * Sends the login; a missing server or credential is reported at once. A server alone is the
     * DNS check: the panel must know that DNS.
     */
    fun send() {
        val config = credentials.config
        val url = config.domainUrl
        if (!url.isNullOrEmpty() && config.username == null && config.password == null) {
            psApiRepository.from(this).get(PSAuthRequestInitCallback21(this, credentials),
                PanelUrl._panelURL.trimEnd('/') + "/api/dns/auth?url=" + UrlBuilder.encode(url))
            return
        }
        if (url.isNullOrEmpty() || config.username == null || config.password == null) {
            AuthCallback(this).invoke(IllegalStateException("Do not forget to pass required credential"))
            return
        }
        psApiRepository.login(url, config.username!!, config.password!!, PSAuthRequestInitCallback1(this, credentials))
    }

    /** Stores the server's answer as the connection (the account must be Active). */
    fun store(response: Any?, config: LoginConfig) {
        CoroutineScope(Dispatchers.IO).launch { loginSuspend(response, psAuthData, config) { AuthMapper(this@PSAuthRequest).invoke(it) } }
    }

    /** The stored connection's id is success; anything else means the account was refused. */
    fun report(result: Any?) {
        if (result is Number) credentials.success(psAuthData.connectionStore.account.uid.toInt())
        else credentials.error(PSError(CredentialsRequest.ERROR_LOGIN_REFUSED, "Login refused: the account is not Active"))
    }
}
