/*
 * Fetches content and metadata for the current connection and reports each outcome through
 * listener fields held on the request object. A FetchRequestBuilder records one request type and
 * its arguments, and execute hands them to start. start branches to one of four paths: a content
 * fetch through the shared executor, a guide load through an EpgLoader, a details query against
 * the connection's server, or a TMDB lookup or search. Network calls run on the executor's
 * coroutine scope, and their results or failures are posted to the main looper before a listener
 * runs. Every path that needs a server takes its address and credentials from loginConfig, which
 * reads the current connection and, for a code login, its stored JSON server data.
 */
package com.dorvobex.purplesdk.sdkrequest

import com.dorvobex.purplesdk.sdkmodels.CatchupShowModel
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkmodels.VpnModel
import com.dorvobex.purplesdk.sdkmodels.mode_code.ServerInfo
import com.dorvobex.purplesdk.sdkmodels.search_tmdb.SearchTmdbModel
import com.dorvobex.purplesdk.sdkmodels.tmdb_models.TmdbModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import io.device.neun.ConnectionManager2
import io.device.neun.EpgLoader
import io.device.neun.LoginConfig
import io.device.neun.RequestExecutor
import io.device.neun.SdkCallback
import io.device.neun.SessionRepository
import io.device.neun.SyncRequest
import org.koin.core.component.KoinComponent
import android.os.Handler
import android.os.Looper
import com.dorvobex.purplesdk.sdkmodels.mode_code.ModelServerInfo
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType
import com.google.gson.Gson
import io.device.neun.PlaylistParser
import io.device.neun.SdkHttpException
import io.device.neun.UrlBuilder
import io.device.neun.getCategories
import io.device.neun.startEpgLoad
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import okhttp3.Request
import java.io.InputStream

/**
 * Its executor, session and connection manager are resolved lazily from Koin, so none is looked up
 * until a request first uses it.
 */
class PSFetchDataRequest : KoinComponent{
    /**
     * Internal rather than private so the SdkCallback forwarder classes in this package can pass
     * events to this same executor through their owner.
     */
    internal val psApiRepository: RequestExecutor by lazy {
        getKoin().get()
    }

    private val psAuthData : SessionRepository by lazy {
        getKoin().get()
    }

    private val psData : ConnectionManager2 by lazy {
        getKoin().get()
    }

    private lateinit var TAG : String
    /**
     * Created only by a guide fetch. epgCount and cancelPendingOperations check isInitialized
     * because every other request type leaves it unset.
     */
    private lateinit var epg : EpgLoader
    /**
     * The listeners live on the request, not on the builder, so the request keeps only the last
     * listener set for each outcome. The FetchData* helpers are constructed with this request,
     * which holds them.
     */
    var hErrorListener: ((error: PSError) -> Unit)? = null
    var hSuccessListener: ((status: Int) -> Unit)? = null
    var hDescriptionListener : ((mediaInfoModel: MediaInfoModel?) -> Unit)? = null
    var hTmdbListener : ((tmdbModel : TmdbModel?) -> Unit)? = null
    var hCatchupListener : ((hashVod : HashMap<String, ArrayList<CatchupShowModel>>?) -> Unit)? = null
    var hTmdbSearchListener : ((searchTmdbModel : SearchTmdbModel?)-> Unit)? = null

    /**
     * Inner, so its setters write straight into the enclosing request. Each request-type method
     * overwrites hPsRequestType, so only the last one called before execute takes effect.
     */
    inner class FetchRequestBuilder : PSFetchDataRequestBuilder {
        private var hPsStreamType : PSStreamType? = null
        private var hPsRequestType : PSRequestType? = null
        private var hTmdbApiKey : String? = null
        private var hTmdbId : String? = null
        private var hTmdbTitle : String? = null
        private var hStreamId : String? = null

        override fun onError(listener: (error: PSError) -> Unit): FetchRequestBuilder {
            this@PSFetchDataRequest.hErrorListener = listener
            return this
        }

        override fun onResponse(listener: (status: Int) -> Unit): FetchRequestBuilder {
            this@PSFetchDataRequest.hSuccessListener = listener
            return this
        }

        /**
         * start loads the guide when the type is EPG and runs a category and stream fetch for any
         * other type.
         */
        fun fetchData(psStreamType: PSStreamType): FetchRequestBuilder {
            this.hPsRequestType = PSRequestType.FETCH_DATA
            this.hPsStreamType = psStreamType
            return this
        }

        /**
         * For LIVE, or any type other than VOD and SERIES, the answer is a catch-up listing
         * delivered to onCatchupResponse rather than onDescriptionResponse.
         */
        fun getDetails(psStreamType: PSStreamType, streamId : String) : FetchRequestBuilder{
            this.hPsRequestType = PSRequestType.GET_DESCRIPTION
            this.hStreamId = streamId
            this.hPsStreamType = psStreamType
            return this
        }

        fun onDescriptionResponse(listener : (mediaInfoModel: MediaInfoModel?) -> Unit) : FetchRequestBuilder {
            this@PSFetchDataRequest.hDescriptionListener = listener
            return this
        }

        fun onTmdbResponse(listener: (tmdbModel: TmdbModel?) -> Unit): FetchRequestBuilder {
            this@PSFetchDataRequest.hTmdbListener = listener
            return this
        }

        fun onCatchupResponse(listener: (catchupHash: HashMap<String, ArrayList<CatchupShowModel>>?) -> Unit): FetchRequestBuilder {
            this@PSFetchDataRequest.hCatchupListener = listener
            return this
        }

        /**
         * Used to pass the Tmdb data
         * */
        fun getTmdb(psStreamType: PSStreamType, tmdbApiKey : String, tmdbId : String, tmdbTitle : String) : FetchRequestBuilder {
            // An empty or blank tmdbId makes the lookup search by tmdbTitle and use the first
            // match's id. The stream type only picks the endpoint: SERIES uses tv, and every other
            // type uses movie.
            this.hPsRequestType = PSRequestType.GET_TMDB_INFO
            this.hTmdbApiKey = tmdbApiKey
            this.hTmdbId = tmdbId
            this.hTmdbTitle = tmdbTitle
            this.hPsStreamType = psStreamType
            return this
        }

        /**
         * The search text is stored in hTmdbTitle, the same field getTmdb uses for its fallback
         * title. SERIES searches TV shows, and any other type searches movies.
         */
        fun searchTmdb(psStreamType: PSStreamType, tmdbApiKey : String, searchText : String) : FetchRequestBuilder {
            this.hPsRequestType = PSRequestType.SEARCH_TMDB
            this.hTmdbApiKey = tmdbApiKey
            this.hTmdbTitle = searchText
            this.hPsStreamType = psStreamType
            return this
        }

        /**
         * Sets the listener for the tmdb search result
         * */
        fun onTmdbSearchResponse(listener: (tmdbModel: SearchTmdbModel?) -> Unit): FetchRequestBuilder {
            this@PSFetchDataRequest.hTmdbSearchListener = listener
            return this
        }

        /**
         * With no request-type call made first, hPsRequestType is null and start reports "Nothing
         * to fetch" to the error listener. The builder keeps its fields, so a second execute
         * repeats the same request.
         */
        fun execute() {
            this@PSFetchDataRequest.start(hPsRequestType, hPsStreamType, hStreamId, hTmdbApiKey, hTmdbId, hTmdbTitle)
        }
    }

    /**
     * Takes the events of a content fetch from the executor to this request's listeners, on the
     * main thread: the stored count, or the failure.
     */
    private val fetchListener = object : SdkCallback {
        // A null or non-Int response is reported as 0. For example, a response of 1500 reaches
        // FetchDataCallback as 1500, and "1500" as a string arrives as 0.
        override fun onSdkResponse(response: Any?) = onMain { FetchDataCallback(this@PSFetchDataRequest).invoke(response as? Int ?: 0) }
        override fun onSdkError(error: Throwable) = fail(error)
        // Only the final response and the error matter to this listener; every other event is
        // ignored.
        override fun onSdkCategory(categories: ArrayList<*>?) {}
        override fun onSdkResponseInInputStream(inputStream: InputStream) {}
        override fun onSdkResponseWithDns(response: Any?, request: SyncRequest) {}
        override fun onSdkToken(token: String) {}
        override fun onSdkVpnResponse(vpnModel: VpnModel) {}
    }

    /**
     * The block is always posted, never run in place, so even a caller already on the main thread
     * sees its listener run after the current message.
     */
    private fun onMain(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post(block)
    }

    /** An HTTP failure keeps the server's status as its code. */
    private fun fail(error: Throwable) = onMain {
        // Any throwable other than SdkHttpException is delivered with code -1.
        RequestErrorHandler.deliverError(error, (error as? SdkHttpException)?.code ?: -1, FetchDataCallbackB(this))
    }

    /**
     * Runs what the builder asked for, on the current connection: a content fetch (categories and
     * streams, a playlist, or the guide), a movie's or series' details or a channel's catch-up
     * listing (details of LIVE), a TMDB title or a TMDB search.
     */
    private fun start(requestType: PSRequestType?, streamType: PSStreamType?, streamId: String?, apiKey: String?, tmdbId: String?, title: String?) {
        TAG = "PSFetchDataRequest"
        when (requestType) {
            // The guide path reports through PSFetchDataRequestInit2 instead of fetchListener, and
            // it does not touch the executor's listener.
            PSRequestType.FETCH_DATA -> if (streamType == PSStreamType.EPG) {
                // A new loader for each guide fetch replaces any earlier one, so epgCount and
                // cancelPendingOperations see only the latest.
                epg = EpgLoader(psAuthData.database, psData)
                psApiRepository.scope.launch { epg.startEpgLoad(PSFetchDataRequestInit2(this@PSFetchDataRequest)) }
            } else {
                // This assigns the listener on the shared executor, replacing whatever listener it
                // held, before init starts the fetch.
                psApiRepository.listener = fetchListener
                // Only types listed in PlaylistParser.CONTENT_TYPES pass through. Any other type
                // reaches loginConfig as null, which selects the livetv block for a code login.
                init(loginConfig(streamType?.takeIf { it in PlaylistParser.CONTENT_TYPES }))
            }
            // A missing stream type falls back to LIVE, which gives a catch-up listing, and a
            // missing id becomes an empty string.
            PSRequestType.GET_DESCRIPTION -> details(streamType ?: PSStreamType.LIVE, streamId.orEmpty())
            // Null TMDB arguments become empty strings, and an empty id makes tmdb search by title
            // instead.
            PSRequestType.GET_TMDB_INFO -> tmdb(streamType == PSStreamType.SERIES, apiKey.orEmpty(), tmdbId.orEmpty(), title.orEmpty())
            PSRequestType.SEARCH_TMDB -> tmdbSearch(streamType == PSStreamType.SERIES, apiKey.orEmpty(), title.orEmpty())
            null -> fail(IllegalStateException("Nothing to fetch"))
        }
    }

    /**
     * The server and credentials that serve a type: the connection's own, or for a code login the
     * type's block of its answer (whose live TV type tells an Xtream server from a playlist).
     */
    private fun loginConfig(streamType: PSStreamType?): LoginConfig {
        val connection = psData.currentConnection()
        val config = LoginConfig()
        // A connection with no login type is treated as DEFAULT.
        config.loginType = connection.loginType ?: PSLoginType.DEFAULT
        config.playlistType = connection.playlistType
        config.streamType = streamType
        config.domainUrl = connection.domainUrl
        config.username = connection.username
        config.password = connection.password
        // A portal line's playlist is its get.php list.
        config.m3uURL = if (Helpers.isPlaylistM3U(connection.playlistType)) connection.domainUrl
        else UrlBuilder.buildPlaylistUrl(connection.domainUrl.orEmpty(), connection.username.orEmpty(), connection.password.orEmpty())
        config.epgUrl = connection.epgUrl
        config.credential = connection.codeModeToken
        // For a code login the server fields are replaced from the JSON in codeLoginData. The
        // credentials come from the movie block for VOD, the show block for SERIES, and the livetv
        // block for any other type, including null.
        if (psData.isCodeLogin) {
            val serverInfo = Gson().fromJson(connection.codeLoginData, ModelServerInfo::class.java).serverInfo
            val block = when (streamType) {
                PSStreamType.VOD -> serverInfo.movie
                PSStreamType.SERIES -> serverInfo.show
                else -> serverInfo.livetv
            }
            // The type's server URL, with null treated as LIVE, also becomes the playlist URL.
            config.domainUrl = getCodeLoginConfiguration(streamType ?: PSStreamType.LIVE, serverInfo)
            config.m3uURL = config.domainUrl
            config.username = block.username
            config.password = block.password
            // The livetv block's type alone decides the playlist type, whichever stream type was
            // asked for. It is uppercased before it is compared with LOGIN_CODE_XTREME.
            config.playlistType = if (isXstreamCodeLogin(serverInfo.livetv.type.uppercase())) PSPlaylistType.XSTREAM else PSPlaylistType.M3U
        }
        return config
    }

    /** How many programmes the last guide load stored. */
    internal fun epgCount(): Int = if (::epg.isInitialized) epg.programmeCount.toInt() else 0

    /** Movie or series details, or a live channel's catch-up listing. */
    private fun details(streamType: PSStreamType, streamId: String) {
        val config = loginConfig(streamType)
        // VOD and SERIES ask for info under their own id keys. Every other type asks for the
        // stream's simple data table, which FetchDataParser.catchup reads.
        val action = when (streamType) {
            PSStreamType.VOD -> "get_vod_info&vod_id="
            PSStreamType.SERIES -> "get_series_info&series_id="
            else -> "get_simple_data_table&stream_id="
        }
        // The stream id is URL-encoded and appended after the action key. For example, VOD id 42
        // ends the query with &action=get_vod_info&vod_id=42.
        val url = UrlBuilder.buildQueryUrl(config.domainUrl.orEmpty(), config.username.orEmpty(), config.password.orEmpty(), null) +
            "&action=" + action + UrlBuilder.encode(streamId)
        // loginConfig and the URL are built on the caller's thread; only the request and the
        // parsing run on the executor's scope.
        psApiRepository.scope.launch {
            try {
                val answer = RequestExecutor.call(Request.Builder().url(url).build())
                if (streamType == PSStreamType.VOD || streamType == PSStreamType.SERIES) {
                    val model = FetchDataParser.mediaInfo(answer, streamType == PSStreamType.SERIES)
                    onMain { FetchDataConsumer(this@PSFetchDataRequest).invoke(model) }
                } else {
                    val days = FetchDataParser.catchup(answer, streamId)
                    onMain { FetchDataReceiver(this@PSFetchDataRequest).invoke(days) }
                }
            } catch (e: Exception) {
                fail(e)
            }
        }
    }

    /**
     * A TMDB movie or series by its id; without an id, the first match of its title (none gives
     * null).
     */
    private fun tmdb(isSeries: Boolean, apiKey: String, tmdbId: String, title: String) {
        psApiRepository.scope.launch {
            try {
                // A blank id triggers a search, and a search with no results leaves id null.
                val id = tmdbId.ifBlank { search(isSeries, apiKey, title).results.firstOrNull()?.id?.toString() }
                if (id == null) {
                    // When nothing matches, FetchDataTask reports without a model.
                    onMain { FetchDataTask(this@PSFetchDataRequest).invoke() }
                    return@launch
                }
                // For example, a series with id 1399 requests the tv/1399 path from
                // PSBaseUrlExt.tmdbUrl with the API key.
                val answer = RequestExecutor.call(Request.Builder().url(PSBaseUrlExt.tmdbUrl((if (isSeries) "tv/" else "movie/") + id, apiKey)).build())
                val model = Gson().fromJson(answer, TmdbModel::class.java)
                onMain { FetchDataMapper(this@PSFetchDataRequest).invoke(model) }
            } catch (e: Exception) {
                fail(e)
            }
        }
    }

    /**
     * Hands the outcome to FetchDataCallbackRunner on the main thread. Success passes the result
     * with status 200; failure passes null with the exception and its HTTP code, or -1 when the
     * failure is not an SdkHttpException.
     */
    private fun tmdbSearch(isSeries: Boolean, apiKey: String, text: String) {
        // The listener is read into a Ref before launching, so a later onTmdbSearchResponse call
        // does not change where this search reports.
        val listener = Ref.ObjectRef<Any?>()
        listener.element = hTmdbSearchListener
        psApiRepository.scope.launch {
            val result = try {
                search(isSeries, apiKey, text)
            } catch (e: Exception) {
                onMain { FetchDataCallbackRunner(this@PSFetchDataRequest, listener).invoke(null, e, (e as? SdkHttpException)?.code ?: -1) }
                return@launch
            }
            onMain { FetchDataCallbackRunner(this@PSFetchDataRequest, listener).invoke(result, null, 200) }
        }
    }

    /**
     * Makes a blocking call, so callers run it inside the executor's scope. SERIES uses search/tv,
     * any other type uses search/movie, and the text is URL-encoded into the query parameter.
     */
    private fun search(isSeries: Boolean, apiKey: String, text: String): SearchTmdbModel {
        val url = PSBaseUrlExt.tmdbUrl(if (isSeries) "search/tv" else "search/movie", apiKey) + "&query=" + UrlBuilder.encode(text)
        return Gson().fromJson(RequestExecutor.call(Request.Builder().url(url).build()), SearchTmdbModel::class.java)
    }

    private fun isXstreamCodeLogin(type : String): Boolean {
        return type == PSBaseUrlExt.LOGIN_CODE_XTREME
    }

    private fun getCodeLoginConfiguration(psStreamType: PSStreamType, serverInfo: ServerInfo): String {
        return PSBaseUrlExt().getCodeLoginConfiguration(psStreamType, serverInfo)
    }

    /**
     * Always cancels the executor's pending work. The guide load is cancelled too, but only when a
     * guide fetch has created a loader.
     */
    fun cancelPendingOperations() {
        psApiRepository.cancelPendingOperations()
        if (::epg.isInitialized) epg.cancel()
    }

    /**
     * Gives the config to the shared executor, then asks for categories with a callback that
     * forwards each event back to the executor unchanged. The token goes to getTokenFromSdk, and
     * input-stream responses are dropped.
     */
    private fun init(loginConfig: LoginConfig) {
        psApiRepository.setLoginConfig(loginConfig)
        psApiRepository.getCategories(
            callback = object : SdkCallback {
                override fun onSdkResponseInInputStream(inputStream: InputStream) {

                }

                override fun onSdkResponse(response: Any?) {
                    psApiRepository.onSdkResponse(response)
                }

                override fun onSdkVpnResponse(vpnModel: VpnModel) {
                    psApiRepository.onSdkVpnResponse(vpnModel)
                }

                override fun onSdkError(ex: Throwable) {
                    psApiRepository.onSdkError(ex)
                }

                override fun onSdkResponseWithDns(
                    response: Any?,
                    syncRequest: SyncRequest
                ) {
                    psApiRepository.onSdkResponseWithDns(response, syncRequest)
                }

                override fun onSdkToken(token: String) {
                    psApiRepository.getTokenFromSdk(token)
                }

                override fun onSdkCategory(cat: ArrayList<*>?) {
                    psApiRepository.onSdkCategory(cat)
                }
            },
            onRequest = null,
            type = EnumRequestType.ADD
        )
    }


}
