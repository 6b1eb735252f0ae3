package com.dorvobex.purplesdk.sdkrequest

import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdknums.PSLoginType
import io.device.neun.AuthData
import io.device.neun.ConnectionManager2
import io.device.neun.LoginAnalytics
import io.device.neun.LoginConfig
import io.device.neun.RequestExecutor
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Each dependency below is resolved from Koin lazily on first access, so Koin must already be
 * started with these types defined before any of them is read.
 */
class PSLoginRequest : KoinComponent {
    private var TAG: String? = null
    private val psData: ConnectionManager2 by inject()
    private val psApiRepository: RequestExecutor by inject()
    private val psAuthData: AuthData by inject()
    private val psCountlyEvent: LoginAnalytics by inject()
    /**
     * These outer listeners are separate from the ones each builder keeps. The builders are
     * nested, not inner, so they hold no reference to this instance.
     */
    private var hErrorListener: ((PSError) -> Unit)? = null
    private var hSuccessListener: ((Int) -> Unit)? = null

    private fun init(builder: LoginConfig) {

    }

    /**
     * Each setter changes this builder and returns it, so calls chain. A later call to the same
     * setter overwrites the earlier value.
     */
    class CodeLoginBuilder : PSLoginRequestBuilder {
        private var hErrorListener: ((PSError) -> Unit)? = null
        private var hSuccessListener: ((Int) -> Unit)? = null
        private var hLoginCode: String? = null
        private var hLoginType: PSLoginType? = null
        private var hIsCurrentLogin: Boolean = false
        private var hAppName: String? = null

        /**
         * Returns this without touching hIsCurrentLogin, so the flag keeps its false default in
         * this builder, unlike LoginWithCodeBuilder.
         */
        override fun setAsDefaultProfile(): CodeLoginBuilder {
            return this
        }

        fun setAppName(appName: String): CodeLoginBuilder {
            hAppName = appName
            return this
        }

        /**
         * Only one error listener is kept, so calling onError again replaces the earlier one.
         */
        override fun onError(listener: (PSError) -> Unit): CodeLoginBuilder {
            hErrorListener = listener
            return this
        }


        override fun onResponse(listener: (Int) -> Unit): CodeLoginBuilder {
            hSuccessListener = listener
            return this
        }

        /**
         * The qrCode argument is stored as hLoginCode.
         */
        constructor(qrCode: String, loginType: PSLoginType) {
            this.hLoginCode = qrCode
            this.hLoginType = loginType
        }

        /**
         * No setter in this builder assigns the code or login type, so with this constructor both
         * stay null.
         */
        constructor()

        fun execute() {

        }

    }

    /**
     * Unlike CodeLoginBuilder, this builder also carries an app code, an application id and a
     * debug flag, and setAsDefaultProfile does set hIsCurrentLogin.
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

        /**
         * Debug mode stays false when this setter is never called.
         */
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

        /**
         * No setter fills the login code or type, so with this constructor both stay null.
         */
        constructor()

        fun execute() {

        }
    }

    /**
     * The QR code and login type can only be supplied through the two-argument constructor. The
     * no-argument one leaves both null.
     */
    class QrCodeLoginBuilder : PSLoginRequestBuilder {
        private var hErrorListener: ((PSError) -> Unit)? = null
        private var hSuccessListener: ((Int) -> Unit)? = null
        private var hQrCode: String? = null
        private var hLoginType: PSLoginType? = null
        private var hIsCurrentLogin: Boolean = false
        /**
         * hIsCurrentLogin is not set here and keeps its false default.
         */
        override fun setAsDefaultProfile(): QrCodeLoginBuilder {
            return this
        }


        fun execute() {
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

        /**
         * The id, pin and login type are only supplied through the three-argument constructor. The
         * no-argument constructor leaves all three null.
         */
        private var hErrorListener: ((PSError) -> Unit)? = null
        private var hSuccessListener: ((Int) -> Unit)? = null
        private var hUserId: String? = null
        private var hUserPin: String? = null
        private var hLoginType: PSLoginType? = null
        private var hIsCurrentLogin: Boolean = false


        /**
         * hIsCurrentLogin is not set here and stays false.
         */
        override fun setAsDefaultProfile(): UserIdPinBuilder {
            return this
        }


        fun execute() {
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
     * Neither constructor nor any setter assigns hLoginType, so it is always null in this builder.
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


        fun execute() {
        }

        fun setPlaylistName(playlistName: String):DnsLoginBuilder{
            this.hPlaylistName = playlistName
            return this
        }

        /**
         * Takes credentials only. The DNS name and playlist name come from setDns and
         * setPlaylistName and stay null if those are skipped.
         */
        constructor(username: String, password: String) {
            this.hUsername = username
            this.hPassword = password
        }

        constructor()
    }

    /**
     * Public, unlike the other login helpers in this class, which are private.
     */
    fun callDNSCodeModeApi(hDnsCode : String, builder: LoginConfig) {

    }

    /**
     * The base URL and login type are set only through the two-argument constructor. The playlist
     * name and EPG URL are optional and stay null if their setters are not called.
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
        }

        constructor(baseUrl: String, psLoginType: PSLoginType) {
            this.hBaseUrl = baseUrl
            this.hPsLoginType = psLoginType
        }

        constructor()
    }


    /**
     * The base URL and login type come from the constructor. The username, password and playlist
     * name are set afterwards and remain null if skipped.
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
     * Has the same fields and setters as XstreamLoginBuilder, kept as a separate type.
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
     * Has no no-argument constructor, so a MAC key, a login type and an isLogin flag must always
     * be given.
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

        fun execute() {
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
     * Mirrors MacKeyLoginBuilder, with a device code in place of the MAC key. There is also no
     * no-argument constructor here.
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

        fun execute() {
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
     * appName and deviceType are non-null strings, so callers must resolve any null builder fields
     * before calling.
     */
    private fun activateDeviceLogin(
        builder: LoginConfig,
        deviceCode: String,
        appName: String,
        deviceType: String
    ) {

    }



    private fun fetchActivateDeviceList(builder: LoginConfig) {

    }

    private fun fetchMacKeyPlaylist(builder: LoginConfig) {

    }


    /**
     * appName and deviceType are non-null here too, so nullable builder values must be checked or
     * defaulted first.
     */
    private fun mackeyLogin(
        builder: LoginConfig,
        macKey: String,
        appName: String,
        deviceType: String
    ) {
    }

}
