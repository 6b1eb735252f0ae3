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
import java.io.InputStream

/**
 * Holds the listeners for one fetch request. FetchRequestBuilder is an inner class, so every
 * builder writes its listeners straight into the request that created it.
 */
class PSFetchDataRequest : KoinComponent{
    /**
     * Resolved from Koin on first access, not at construction. It is internal so the SdkCallback
     * classes in this package can forward results through their owner reference.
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

    /**
     * Reading TAG or epg before they are assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var TAG : String
    private lateinit var epg : EpgLoader
    /**
     * Both stay null until onError or onResponse is called on a builder of this request.
     */
    var hErrorListener: ((error: PSError) -> Unit)? = null
    var hSuccessListener: ((status: Int) -> Unit)? = null
    private var hDescriptionListener : ((mediaInfoModel: MediaInfoModel?) -> Unit)? = null
    private var hTmdbListener : ((tmdbModel : TmdbModel?) -> Unit)? = null
    private var hCatchupListener : ((hashVod : HashMap<String, ArrayList<CatchupShowModel>>?) -> Unit)? = null
    private var hTmdbSearchListener : ((searchTmdbModel : SearchTmdbModel?)-> Unit)? = null

    /**
     * Each call returns the same builder so calls can chain. Whichever of fetchData, getDetails,
     * getTmdb or searchTmdb runs last sets the request type.
     */
    inner class FetchRequestBuilder : PSFetchDataRequestBuilder {
        private var hPsStreamType : PSStreamType? = null
        private var hPsRequestType : PSRequestType? = null
        private var hTmdbApiKey : String? = null
        private var hTmdbId : String? = null
        private var hTmdbTitle : String? = null
        private var hStreamId : String? = null

        override fun onError(listener: (error: PSError) -> Unit): FetchRequestBuilder {
            // A second builder on the same request replaces this listener, because the listener is
            // stored on the outer request.
            this@PSFetchDataRequest.hErrorListener = listener
            return this
        }

        override fun onResponse(listener: (status: Int) -> Unit): FetchRequestBuilder {
            this@PSFetchDataRequest.hSuccessListener = listener
            return this
        }

        /**
         * Only the request and stream type change. A stream id or TMDB fields set by an earlier
         * call stay as they were.
         */
        fun fetchData(psStreamType: PSStreamType): FetchRequestBuilder {
            this.hPsRequestType = PSRequestType.FETCH_DATA
            this.hPsStreamType = psStreamType
            return this
        }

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
            this.hPsRequestType = PSRequestType.GET_TMDB_INFO
            this.hTmdbApiKey = tmdbApiKey
            this.hTmdbId = tmdbId
            this.hTmdbTitle = tmdbTitle
            this.hPsStreamType = psStreamType
            return this
        }

        /**
         * The search text goes into hTmdbTitle, the same field getTmdb uses for the title. A later
         * call to either one overwrites it.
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

        fun execute() {
        }
    }

    /**
     * This is an exact, case-sensitive match against LOGIN_CODE_XTREME.
     */
    private fun isXstreamCodeLogin(type : String): Boolean {
        return type == PSBaseUrlExt.LOGIN_CODE_XTREME
    }

    /**
     * A new PSBaseUrlExt is built on every call.
     */
    private fun getCodeLoginConfiguration(psStreamType: PSStreamType, serverInfo: ServerInfo): String {
        return PSBaseUrlExt().getCodeLoginConfiguration(psStreamType, serverInfo)
    }

    fun cancelPendingOperations() {
    }

    /**
     * The login config is stored on the repository before the categories request is issued. The
     * callback forwards everything except the raw input stream.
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

                // The token callback maps onto getTokenFromSdk, not a method named after the
                // callback.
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
