package com.dorvobex.purplesdk.sdkcore

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkmodels.CatchupShowModel
import com.dorvobex.purplesdk.sdkmodels.ConfigModel
import com.dorvobex.purplesdk.sdkmodels.PSCountryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModelForSc
import com.dorvobex.purplesdk.sdknums.PSCodeModeConfigurations
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.dorvobex.purplesdk.sdkrequest.PSAuthRequest
import com.dorvobex.purplesdk.sdkrequest.PSCodeModeConfigurationsRequest
import com.dorvobex.purplesdk.sdkrequest.PSConfigRequest
import com.dorvobex.purplesdk.sdkrequest.PSDbRequest
import com.dorvobex.purplesdk.sdkrequest.PSFetchDataRequest
import com.dorvobex.purplesdk.sdkrequest.PSLoginRequest
import com.dorvobex.purplesdk.sdkrequest.PSParseDataRequest
import com.dorvobex.purplesdk.sdkrequest.PSSwitchProfileRequest
import com.dorvobex.purplesdk.sdkrequest.PSVpnRequest
import io.device.neun.CountlyRequest
import io.device.neun.PreferenceStore
import io.device.neun.StreamUrlBuilder
import io.device.neun.StringUtils5

/**
 * PurpleSDK provides a set of utility functions for the SDK.
 * It includes methods for initializing the SDK, managing user authentication, fetching content,
 * handling configurations, managing VPNs, and more.
 */
class PurpleSDK {
    /**
     * Process-wide state shared by every caller. initialize must run before any getter here, or
     * ensureInitialization throws IllegalStateException.
     */
    companion object {

        /**
         * These three stay null until initialize assigns them, and ensureInitialization requires
         * all of them plus sdkContext to be non-null.
         */
        private var dbRequest: PSDbRequest? = null
        private var countlyRequest: CountlyRequest? = null
        private var urlRequest: StreamUrlBuilder? = null

        /**
         * Only initialize assigns this in the code here, and it stores the Application, which
         * lives as long as the process. That is why the static-field lint warning is suppressed.
         */
        @SuppressLint("StaticFieldLeak")
        internal var sdkContext: Context? = null

        /**
         * Built on first access and then reused by every caller. Kotlin's lazy is synchronized by
         * default, so concurrent first accesses still create only one builder.
         */
        private val fetchDataBuilder by lazy { PSFetchDataRequest().FetchRequestBuilder() }

        /**
         * Throws an exception if the SDK is not properly initialized.
         */
        private fun ensureInitialization() = check(
            (sdkContext != null) && (dbRequest != null) && (urlRequest != null) && (countlyRequest != null)
        ) { "Make sure to initialize PurpleSDK in Application class" }


        /**
         *Initialize the SDK, Must be used within the [Application.onCreate] method.
         *
         * @param application The application.
         * @param isDebug Flag passed on to the analytics setup.
         * @param language The language passed on to the analytics setup.
         * @param isCrashReporting Flag passed on to the analytics setup.
         */
        fun initialize(
            application: Application,
            isDebug: Boolean,
            language: String,
            isCrashReporting: Boolean = true
        ) {
            // Calling initialize again replaces every object below with a new instance.
            // ensureInitialization passes only after all four fields are assigned, which happens
            // before the analytics setup at the end runs.
            sdkContext = application
            // Constructed here but set up only at the end, after preferences and the db and url
            // objects exist.
            countlyRequest = CountlyRequest()
            // Fixed file name. Renaming it makes all data stored earlier, such as config and
            // countries, unreachable. MODE_PRIVATE limits access to this app.
            val prefs = application.getSharedPreferences("HS_PurpleSDK_Pref", Context.MODE_PRIVATE)
            // PreferenceStore is filled before PSDbRequest and StreamUrlBuilder are constructed
            // below.
            PreferenceStore
                .apply {
                    pref = prefs
                    // One editor is kept and shared. Edits made through it by any caller stay
                    // pending until someone commits or applies.
                    prefEditor = prefs.edit()
                }
            dbRequest = PSDbRequest()
            urlRequest = StreamUrlBuilder()
            // Non-null here because it was assigned earlier in this same call.
            countlyRequest!!.initialize(
                application, isDebug, language, isCrashReporting
            )
        }

        /**
         * Starts the Activate Device login.
         *
         * @param deviceCode The device code.
         * @param isLogin Flag indicating a login.
         * @return [PSLoginRequest.ActivateDeviceLoginBuilder] object , for more configurations..
         */
        fun activateDeviceLogin(
            deviceCode: String, isLogin: Boolean = false
        ): PSLoginRequest.ActivateDeviceLoginBuilder {
            ensureInitialization()
            return PSLoginRequest.ActivateDeviceLoginBuilder(deviceCode, PSLoginType.ACTIVATE_DEVICE, isLogin)
        }

        /**
         * Starts the Auth login.
         *
         * @return [PSAuthRequest.AuthBuilder] object , for more configurations..
         */
        fun authLogin(): PSAuthRequest.AuthBuilder {
            ensureInitialization()
            return PSAuthRequest.AuthBuilder()
        }

        /**
         * Switches the profile.
         *
         * @param uid The uid of the profile.
         * @return [PSSwitchProfileRequest.SwitchProfileBuilder] object , for more configurations..
         */
        fun switchProfile(uid: Long): PSSwitchProfileRequest.SwitchProfileBuilder {
            ensureInitialization()
            return PSSwitchProfileRequest.SwitchProfileBuilder(uid)
        }

        /**
         * Starts the Dns login.
         *
         * @param username The user name.
         * @param password The password.
         * @return [PSLoginRequest.DnsLoginBuilder] object, for more configurations..
         */
        fun dnsLogin(
            username: String, password: String
        ): PSLoginRequest.DnsLoginBuilder {
            ensureInitialization()
            return PSLoginRequest.DnsLoginBuilder(username, password)
        }

        /**
         * Starts the Qr Code Login.
         *
         * @param qrcode The QR code.
         * @return [PSLoginRequest.QrCodeLoginBuilder] object , for more configurations..
         */
        fun qrCodeLogin(qrcode: String): PSLoginRequest.QrCodeLoginBuilder {
            ensureInitialization()
            return PSLoginRequest.QrCodeLoginBuilder(qrcode, PSLoginType.QR_CODE_LOGIN)
        }

        /**
         * Starts the Qr Code Register.
         *
         * @return [PSLoginRequest.QrCodeLoginBuilder] object , for more configurations.
         */
        fun qrCodeRegister(): PSLoginRequest.QrCodeLoginBuilder {
            ensureInitialization()
            return PSLoginRequest.QrCodeLoginBuilder("", PSLoginType.QR_CODE_REGISTER)
        }

        /**
         * Starts the Code login.
         *
         * @param loginCode The code used for login.
         * @return [PSLoginRequest.CodeLoginBuilder] object , for more configurations.
         */
        fun codeLogin(loginCode: String): PSLoginRequest.CodeLoginBuilder {
            ensureInitialization()
            return PSLoginRequest.CodeLoginBuilder(loginCode, PSLoginType.CODELOGIN)
        }

        /**
         * Starts the M3U login.
         *
         * @param url The URL of the login endpoint.
         * @return [PSLoginRequest.M3ULoginBuilder] object , for more configurations.
         */
        fun m3uLogin(url: String): PSLoginRequest.M3ULoginBuilder {
            ensureInitialization()
            return PSLoginRequest.M3ULoginBuilder(url, PSLoginType.M3U)
        }

        /**
         * Starts the Xstream login.
         *
         * @param url The URL of the login endpoint.
         * @return [PSLoginRequest.XstreamLoginBuilder] object , for more configurations.
         */
        fun
                xstreamLogin(url: String): PSLoginRequest.XstreamLoginBuilder {
            ensureInitialization()
            return PSLoginRequest.XstreamLoginBuilder(url, PSLoginType.DEFAULT)
        }

        /**
         * Starts UserId pin login.
         *
         * @param userId The user id.
         * @param userPin The user pin.
         * @return [PSLoginRequest.UserIdPinBuilder] object , for more configurations.
         */
        fun userIdPinLogin(
            userId: String, userPin: String
        ): PSLoginRequest.UserIdPinBuilder {
            ensureInitialization()
            return PSLoginRequest.UserIdPinBuilder(userId, userPin, PSLoginType.USER_ID_PIN_LOGIN)
        }

        /**
         * Starts UserId pin Register.
         *
         * @param userId The user id.
         * @param userPin The user pin.
         * @return [PSLoginRequest.UserIdPinBuilder] object , for more configurations.
         */
        fun userIdPinRegister(
            userId: String, userPin: String
        ): PSLoginRequest.UserIdPinBuilder {
            ensureInitialization()
            return PSLoginRequest.UserIdPinBuilder(userId, userPin, PSLoginType.USER_ID_PIN_REGISTER)
        }

        /**
         * Starts the pin code Login.
         *
         * @param loginCode The code used for login.
         * @return [PSLoginRequest.LoginWithCodeBuilder] object , for more configurations.
         */
        fun loginWithCode(loginCode: String): PSLoginRequest.LoginWithCodeBuilder {
            ensureInitialization()
            return PSLoginRequest.LoginWithCodeBuilder(loginCode, PSLoginType.LOGIN_WITH_CODE)
        }

        /**
         * Starts the MACKey login.
         *
         * @param macKey The MAC key.
         * @param isLogin Flag indicating a login.
         * @return [PSLoginRequest.MacKeyLoginBuilder] object , for more configurations.
         */
        fun macKeyLogin(
            macKey: String, isLogin: Boolean = false
        ): PSLoginRequest.MacKeyLoginBuilder {
            ensureInitialization()
            return PSLoginRequest.MacKeyLoginBuilder(macKey, PSLoginType.MAC_KEY, isLogin)
        }

        /**
         * Starts the OneStream login.
         *
         * @param url The URL of the login endpoint.
         * @return [PSLoginRequest.OneStreamLoginBuilder] object , for more configurations.
         */
        fun oneStreamLogin(url: String): PSLoginRequest.OneStreamLoginBuilder {
            ensureInitialization()
            return PSLoginRequest.OneStreamLoginBuilder(url, PSLoginType.ONESTREAM)
        }

        /**
         * Retrieves configuration from an API endpoint.
         *
         * @param url The URL of the API endpoint to fetch the configuration.
         * @return [PSConfigRequest.ConfigRequestBuilder] object , for more configurations.
         */
        fun getConfigFromAPI(url: String): PSConfigRequest.ConfigRequestBuilder {
            ensureInitialization()
            return PSConfigRequest().ConfigRequestBuilder(url)
        }


        /**
         * Gets the MAC address of the device.
         *
         * @return The MAC address as a string.
         */
        fun getMacAddress(): String {
            // Throws IllegalStateException if initialize has not run.
            ensureInitialization()
            return urlRequest!!.loginStore.getMacAddress()
        }

        /**
         * Gets the database request object.
         *
         * @return The [PSDbRequest] object.
         */
        fun getDb(): PSDbRequest {
            ensureInitialization()
            return dbRequest!!
        }

        // Callers read db, config and countly as properties.
        val db: PSDbRequest @JvmName("db") get() = getDb()
        val config: ConfigModel? @JvmName("config") get() = getConfig()
        val countly: CountlyRequest @JvmName("countly") get() = getCountly()
        fun getSdkContext(): Context? = sdkContext

        /**
         * Saves the country data to shared preferences.
         *
         * @param countries The list of [PSCountryModel] objects to save.
         */
        fun saveCountriesData(countries: List<PSCountryModel>) {
            // Makes no initialization check and writes through the editor that initialize sets, so
            // it requires initialize first. commit() writes synchronously on the calling thread,
            // and its Boolean result is ignored. Each call overwrites the key, and an empty list
            // is stored as "[]".
            PreferenceStore.prefEditor.putString("PS_KEY_COUNTRY", Gson().toJson(countries)).commit()
        }

        /**
         * Gets the configuration data.
         *
         * @return The [ConfigModel] object, or null if no configuration is stored.
         */
        fun getConfig(): ConfigModel? {
            ensureInitialization()
            // Returns null when nothing is stored, rather than a default ConfigModel.
            return if (PreferenceStore.hasConfig()) PreferenceStore.getConfigModel()
            else null
        }

        /**
         * Gets the current connection information.
         *
         * @return The [ConnectionInfoModel] object, or null if no connection is established.
         */
        fun getConnection(): ConnectionInfoModel? {
            ensureInitialization()
            // Null when the database has no current connection.
            return dbRequest!!.getCurrentConnectionModel()
        }

        /**
         * Gets the Countly request object.
         *
         * @return The [CountlyRequest] object.
         */
        fun getCountly(): CountlyRequest {
            ensureInitialization()
            // Always the same instance created in initialize, not a new one per call.
            return countlyRequest!!
        }

        /**
         * Fetches data from an M3U playlist.
         *
         * @return The [PSFetchDataRequest.FetchRequestBuilder] object , for more configurations.
         */
        @SuppressLint("StaticFieldLeak")
        fun fetchM3UData(): PSFetchDataRequest.FetchRequestBuilder {
            ensureInitialization()
            // Every kind of content of the current playlist connection.
            return PSFetchDataRequest().FetchRequestBuilder().fetchData(PSStreamType.DEFAULT)
        }

        /**
         * Parses Fisnik playlist content.
         *
         * @param response The content of the Fisnik playlist.
         * @return The [PSParseDataRequest.ParseDataBuilder] object , for more configurations.
         */
        fun parseFisnikPlaylist(response: String): PSParseDataRequest.ParseDataBuilder {
            ensureInitialization()
            return PSParseDataRequest.ParseDataBuilder(response, PSParseDataRequest.APP_TYPE_FISNIK)
        }

        /**
         * Parses Fusion playlist content.
         *
         * @param response The content of the Fusion playlist.
         * @return The [PSParseDataRequest.ParseDataBuilder] object , for more configurations.
         */
        fun parseFusionPlaylist(response: String): PSParseDataRequest.ParseDataBuilder {
            ensureInitialization()
            return PSParseDataRequest.ParseDataBuilder(response, PSParseDataRequest.APP_TYPE_FUSION)
        }

        /**
         * Cancels any pending API calls.
         */
        fun cancelPendingAPICall() {
            ensureInitialization()
            // A new PSFetchDataRequest is created for each call.
            PSFetchDataRequest().cancelPendingOperations()
        }

        /**
         * Retrieves the URL for a specific Catchup show.
         *
         * @param catchupShowModel The [CatchupShowModel] object representing the Catchup show.
         * @param isXstreamServer Flag indicating if the server is an Xstream server.
         * @return The URL for the Catchup show, or null if no show is given.
         */
        fun getCatchupUrl(catchupShowModel: CatchupShowModel?, isXstreamServer: Boolean): String? {
            ensureInitialization()
            // A null show returns null without calling the builder.
            return if (catchupShowModel == null) null
            else urlRequest!!.buildCatchupUrl(catchupShowModel, isXstreamServer)
        }

        /**
         * Retrieves the URL for a live TV channel.
         *
         * @param streamId The ID of the live TV stream.
         * @param extension The file extension of the stream.
         * @return The URL for the live TV channel, or null if an argument is empty.
         */
        fun getLiveTvUrl(streamId: String?, extension: String?): String? {
            ensureInitialization()
            // Both arguments must be non-null and non-empty. For example, ("123", "") and (null,
            // "ts") both return null. The !! operators hold because of this check.
            return if (!StringUtils5.isEmptyOrNull(streamId) && !StringUtils5.isEmptyOrNull(extension)) urlRequest!!.buildStreamUrl(
                PSStreamType.LIVE, streamId!!, extension!!
            )
            else null
        }

        /**
         * Retrieves the URL for a VOD stream.
         *
         * @param streamId The ID of the VOD stream.
         * @param extension The file extension of the stream.
         * @return The URL for the VOD stream, or null if an argument is empty.
         */
        fun getMovieUrl(streamId: String?, extension: String?): String? {
            ensureInitialization()
            // Same rule as the live URL, but with PSStreamType.VOD.
            return if (!StringUtils5.isEmptyOrNull(streamId) && !StringUtils5.isEmptyOrNull(extension)) urlRequest!!.buildStreamUrl(
                PSStreamType.VOD, streamId!!, extension!!
            )
            else null
        }

        /**
         * Retrieves the URL for a series episode stream.
         *
         * @param episodeId The ID of the series episode stream.
         * @param extension The file extension of the stream.
         * @return The URL for the series episode stream, or null if an argument is empty.
         */
        fun getSeriesEpisodeUrl(episodeId: String?, extension: String?): String? {
            ensureInitialization()
            // Same rule as the live URL, but with PSStreamType.SERIES and the episode id as the
            // stream id.
            return if (!StringUtils5.isEmptyOrNull(episodeId) && !StringUtils5.isEmptyOrNull(extension)) urlRequest!!.buildStreamUrl(
                PSStreamType.SERIES, episodeId!!, extension!!
            )
            else null
        }

        /**
         * Retrieves the URL for an EPG catchup stream.
         *
         * @param epgModelDescription The [EPGModelDescription] object representing the EPG event.
         * @param streamId The ID of the stream.
         * @param isXstreamServer Flag indicating if the server is an Xstream server.
         * @return The URL for the EPG catchup stream, or null if an argument is missing.
         */
        fun getEpgCatchupUrl(
            epgModelDescription: EPGModelDescription?, streamId: String?, isXstreamServer: Boolean
        ): String? {
            ensureInitialization()
            // Needs a non-null event and a non-empty streamId. Otherwise it returns null.
            return if ((epgModelDescription != null) && !StringUtils5.isEmptyOrNull(streamId))
                urlRequest!!.buildEpgTimeshiftUrl(epgModelDescription, streamId!!, isXstreamServer)
            else null
        }

        /**
         * Retrieves the URL for a channel's timeshift stream.
         *
         * @param liveChannelModelForSc The [LiveChannelModelForSc] object representing the channel.
         * @param isXstreamServer Flag indicating if the server is an Xstream server.
         * @return The URL for the channel's timeshift stream, or null if the channel has no stream id.
         */
        fun getEpgCatchupUrl(liveChannelModelForSc: LiveChannelModelForSc?, isXstreamServer: Boolean): String? {
            ensureInitialization()
            // The safe call makes a null channel and a null stream id both return null. Only null
            // is rejected here; unlike the other URL getters, an empty stream id is not checked.
            return if (liveChannelModelForSc?.stream_id == null) null
            else urlRequest!!.buildChannelTimeshiftUrl(liveChannelModelForSc, isXstreamServer)
        }

        /**
         * Gets the code mode configurations.
         *
         * @return The [PSCodeModeConfigurations] object , for more configurations.
         */
        fun getCodeModeConfigurations(): PSCodeModeConfigurations {
            ensureInitialization()
            // A new request object is built for every call.
            return PSCodeModeConfigurationsRequest().init()
        }

        /**
         * Fetches Live TV channels.
         *
         * @return The [PSFetchDataRequest.FetchRequestBuilder] object , for more configurations.
         */
        fun fetchLiveTv(): PSFetchDataRequest.FetchRequestBuilder {
            ensureInitialization()
            return PSFetchDataRequest().FetchRequestBuilder().fetchData(PSStreamType.LIVE)
        }

        /**
         * Fetches EPG (Electronic Program Guide) data.
         *
         * @return The [PSFetchDataRequest.FetchRequestBuilder] object , for more configurations.
         */
        fun fetchEpg(): PSFetchDataRequest.FetchRequestBuilder {
            ensureInitialization()
            return PSFetchDataRequest().FetchRequestBuilder().fetchData(PSStreamType.EPG)
        }

        /**
         * Gets catchup information for a channel.
         *
         * @param streamId The ID of the stream.
         * @return The [PSFetchDataRequest.FetchRequestBuilder] object , for more configurations.
         */
        fun getCatchup(streamId: String): PSFetchDataRequest.FetchRequestBuilder {
            ensureInitialization()
            // The details of a live channel are its catch-up listing.
            return PSFetchDataRequest().FetchRequestBuilder().getDetails(PSStreamType.LIVE, streamId)
        }

        /**
         * Fetches VOD (Video on Demand) data.
         *
         * @return The [PSFetchDataRequest.FetchRequestBuilder] object , for more configurations.
         */
        fun fetchVod(): PSFetchDataRequest.FetchRequestBuilder {
            ensureInitialization()
            return PSFetchDataRequest().FetchRequestBuilder().fetchData(PSStreamType.VOD)
        }

        /**
         * Fetches series data.
         *
         * @return The [PSFetchDataRequest.FetchRequestBuilder] object , for more configurations.
         */
        fun fetchSeries(): PSFetchDataRequest.FetchRequestBuilder {
            ensureInitialization()
            return PSFetchDataRequest().FetchRequestBuilder().fetchData(PSStreamType.SERIES)
        }

        /**
         * Gets details of a movie video.
         *
         * @param streamId The ID of the stream.
         * @return The [PSFetchDataRequest.FetchRequestBuilder] object , for more configurations.
         */
        fun getVodDetails(streamId: String): PSFetchDataRequest.FetchRequestBuilder {
            ensureInitialization()
            return PSFetchDataRequest().FetchRequestBuilder().getDetails(PSStreamType.VOD, streamId)
        }

        /**
         * Gets details of a series video.
         *
         * @param streamId The ID of the stream.
         * @return The [PSFetchDataRequest.FetchRequestBuilder] object , for more configurations.
         */
        fun getSeriesDetails(streamId: String): PSFetchDataRequest.FetchRequestBuilder {
            ensureInitialization()
            return PSFetchDataRequest().FetchRequestBuilder().getDetails(PSStreamType.SERIES, streamId)
        }

        /**
         * Retrieves details for TMDB movie request.
         *
         * @param apiKey The API key for TMDB.
         * @param tmdbId The TMDB ID of the movie.
         * @param movieName The name of the movie.
         * @return The [PSFetchDataRequest.FetchRequestBuilder] object , for more configurations.
         */
        fun getVodTMDBDetails(
            apiKey: String, tmdbId: String, movieName: String
        ): PSFetchDataRequest.FetchRequestBuilder {
            ensureInitialization()
            return PSFetchDataRequest().FetchRequestBuilder().getTmdb(PSStreamType.VOD, apiKey, tmdbId, movieName)
        }

        /**
         * Retrieves details for TMDB series request.
         *
         * @param apiKey The API key for TMDB.
         * @param tmdbId The TMDB ID of the series.
         * @param seriesName The name of the series.
         * @return The [PSFetchDataRequest.FetchRequestBuilder] object , for more configurations.
         */
        fun getSeriesTMDBDetails(
            apiKey: String, tmdbId: String, seriesName: String
        ): PSFetchDataRequest.FetchRequestBuilder {
            ensureInitialization()
            return PSFetchDataRequest().FetchRequestBuilder().getTmdb(PSStreamType.SERIES, apiKey, tmdbId, seriesName)
        }

        /**
         * Searches TMDB for movies or series.
         *
         * @param streamId The type of stream (VOD or SERIES).
         * @param apiKey The API key for TMDB.
         * @param searchText The text to search for.
         * @return The [PSFetchDataRequest.FetchRequestBuilder] object , for more configurations.
         */
        fun searchTMDBDetails(
            streamId: PSStreamType, apiKey: String, searchText: String
        ): PSFetchDataRequest.FetchRequestBuilder {
            ensureInitialization()
            return PSFetchDataRequest().FetchRequestBuilder().searchTmdb(streamId, apiKey, searchText)
        }

        /**
         * Retrieves a list of VPNs from the server.
         *
         * @param url The URL of the server.
         * @return The [PSVpnRequest.VpnBuilder] object , for more configurations.
         */
        fun getVpnList(url: String): PSVpnRequest.VpnBuilder {
            ensureInitialization()
            return PSVpnRequest.VpnBuilder(url)
        }
    }

}
