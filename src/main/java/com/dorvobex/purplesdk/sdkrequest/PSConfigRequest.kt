/*
 * Fetches the app's remote config and delivers it, or an error, to listeners on the main thread. A
 * ConfigRequestBuilder gathers the options; as an inner class it is made from a PSConfigRequest
 * and stores its listeners directly on that request. Its execute turns the options into
 * ConnectionOptions2 and runs init. Init registers PSConfigRequestInitCallback11 as the
 * repository's callback before starting the sync, so a result is routed back to this request, and
 * a failed sync falls back to fetchRemoteConfigFromCache(3). sendConfigToApp and
 * fetchRemoteConfigFromCache are the two ways out.
 */
package com.dorvobex.purplesdk.sdkrequest

import com.dorvobex.purplesdk.sdkmodels.ConfigModel
import com.dorvobex.purplesdk.sdkmodels.PSError
import io.device.neun.CategorySyncer
import io.device.neun.ConnectionManager2
import io.device.neun.ConnectionOptions2
import io.device.neun.LoginAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PSConfigRequest: KoinComponent {
    private lateinit var TAG: String
    private val psData: ConnectionManager2 by inject()
    private val psCountlyEvent: LoginAnalytics by inject()
    private val psApiRepository: CategorySyncer by inject()

    /**
     * These are shared by every builder made from this request, so the last onError or onResponse
     * call wins. With none set, results are not delivered.
     */
    private var hErrorListener: ((PSError) -> Unit)? = null
    private var hConfigListener: ((ConfigModel) -> Unit)? = null

    inner class ConfigRequestBuilder : PSConfigRequestBuilder {
        private var hConfigUrl: String? = null
        private var hApplicationId: String? = null
        private var hAppName: String? = null
        private var hIsDebugMode: Boolean = false
        private var hAppCode: String? = null

        /**
         * A null URL from this constructor reaches ConnectionOptions2 as an empty string, as do a
         * missing application id and app code in execute.
         */
        constructor(){
            hConfigUrl = null

        }

        constructor(configUrl: String){
            hConfigUrl = configUrl
        }

        override fun setApplicationId(applicationId: String): ConfigRequestBuilder {
            this.hApplicationId = applicationId
            return this
        }

        /** Get the config data */
        override fun onResponse(listener: (ConfigModel) -> Unit): ConfigRequestBuilder {
            this@PSConfigRequest.hConfigListener = listener
            return this
        }

        override fun setFirebaseAppName(firebaseAppName: String): ConfigRequestBuilder {
            this.hAppName = firebaseAppName
            return this
        }

        override fun setIsDebug(isDebug: Boolean): ConfigRequestBuilder {
            this.hIsDebugMode = isDebug
            return this
        }

        override fun setAppCode(appCode: String): ConfigRequestBuilder {
            this.hAppCode = appCode
            return this
        }

        /** Receive the error which occurred during api process */
        override fun onError(listener: (PSError) -> Unit): ConfigRequestBuilder {
            this@PSConfigRequest.hErrorListener = listener
            return this
        }

        /**
         * Execute function, use to call requests
         * */
        fun execute() {
            init(
                ConnectionOptions2.Builder()
                    .addConfigUrl(this.hConfigUrl ?: "")
                    .addApplicationId(this.hApplicationId?:"")
                    .isDebuggingMode(this.hIsDebugMode)
                    .addAppCode(this.hAppCode?:"")
                    .build()
            )
        }
    }

    /**
     * @param cacheType
     * 1 for api data
     * 2 for firebase data
     * 3 for previous data
     * */
    fun fetchRemoteConfigFromCache(cacheType: Int){

        // A stored error takes precedence over cacheType. Without one, the type picks the code: 1
        // gives 101, 2 gives 102, and 3 or any other value gives 103.
        if(psData.remoteSuccessError == null){
                var error: PSError? = null
                when(cacheType){
                    1 -> {
                        error = PSError(101, "Invalid details, Api data not found, please check your api config details!")
                    }
                    2 -> {
                        error = PSError(102, "Invalid details, Firebase data not found, please check your firebase config details!")
                    }
                    else -> {
                        error = PSError(103, "Invalid details, Previous data not found!")
                    }
                }
                if(error != null){
                    // The listener runs in a coroutine on Main, so it is called after this method
                    // returns, not during it.
                    GlobalScope.launch (Dispatchers.Main) {
                        hErrorListener?.invoke(error)
                    }
                }
        } else {
            GlobalScope.launch (Dispatchers.Main) {
                hErrorListener?.invoke(psData.remoteSuccessError!!)
            }
        }
    }

    private fun init(builder: ConnectionOptions2) {

        TAG = this::class.java.simpleName
        // An existing ConnectionManager2 is kept, so options from a later execute are not applied
        // to it; only the first build creates the instance.
        psData.connectionManager2Instance = psData.connectionManager2Instance ?: ConnectionManager2(builder)
        // The config, fetched or stored, comes back through this request's callback.
        psApiRepository.callback = PSConfigRequestInitCallback11(this, builder)
        // here we try to get the remote config data, if that is failed then we try to get from cache
        psApiRepository.getConfigAutoSync {
            fetchRemoteConfigFromCache(3)
        }
    }

    /** Hands the config that was fetched (or stored before) to the app on the main thread. */
    fun sendConfigToApp(){
        // A null result from ConfigSupplier falls back to the config model already held by psData.
        val config = ConfigSupplier(this).invoke() as ConfigModel? ?: psData.configModel
        GlobalScope.launch (Dispatchers.Main) {
            hConfigListener?.invoke(config)
        }
    }
}
