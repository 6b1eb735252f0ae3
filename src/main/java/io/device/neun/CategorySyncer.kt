package io.device.neun

import com.dorvobex.purplesdk.sdkmodels.ConfigModel
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkrequest.PSConfigRequestInitCallback11
import okhttp3.FormBody
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The config and auth requests' side of the servers: fetches the app's config from the panel (and
 * keeps the session's copy in step), the answer, or else the config stored by an earlier fetch,
 * going to callback; and sends an auth request's login.
 */
class CategorySyncer : KoinComponent {
    private val psData: ConnectionManager2 by inject()
    private val executor: RequestExecutor by inject()

    /** The request that waits for the config. */
    var callback: SdkCallback? = null

    /** A player API login (an auth request) on the given server, its answer to callback. */
    fun login(baseUrl: String, username: String, password: String, callback: SdkCallback) {
        executor.post(
            UrlBuilder.buildApiUrl(baseUrl), FormBody.Builder().add("username", username).add("password", password).build(),
            UrlBuilder.buildQueryUrl(baseUrl, username, password, null), callback
        )
    }

    /**
     * Asks the config URL of the waiting config request for the config, with its app code. When
     * neither the panel nor the store has a config, onFail runs; a refusal from the panel is left
     * in remoteSuccessError first.
     */
    fun getConfigAutoSync(onFail: () -> Unit) {
        val options = (callback as? PSConfigRequestInitCallback11)?.builder
        if (options == null || options.configUrl.isEmpty()) {
            onFail()
            return
        }
        val url = if (options.appCode.isEmpty()) options.configUrl
        else options.configUrl + (if ('?' in options.configUrl) "&" else "?") + "app_code=" + UrlBuilder.encode(options.appCode)
        executor.get(object : SdkCallback {
            override fun onSdkResponse(response: Any?) {
                try {
                    val clientOptions = ConnectionOptions().apply { clientId = options.applicationId }
                    // A fresh config: nothing that an earlier login left in the kept one stays.
                    JsonParser.parseConfig(JSONObject(response as String), ConfigModel(), clientOptions)
                    psData.remoteSuccessError = null
                    callback?.onSdkResponse(psData.configModel)
                } catch (e: Exception) {
                    psData.remoteSuccessError = PSError(101, e.message ?: "Invalid config")
                    onSdkError(e)
                }
            }

            override fun onSdkError(error: Throwable) {
                if (error is SdkHttpException) {
                    val message = error.body?.let { runCatching { JSONObject(it).optString("message") }.getOrNull() }
                    psData.remoteSuccessError = PSError(error, error.code).takeIf { message.isNullOrEmpty() }
                        ?: PSError(error.code, message!!)
                }
                if (PreferenceStore.hasConfig()) {
                    psData.configModel = PreferenceStore.getConfigModel()
                    callback?.onSdkResponse(psData.configModel)
                } else {
                    onFail()
                }
            }
        }, url)
    }

    /** The executor that a request which injects none itself (the VPN list) sends through. */
    fun from(component: KoinComponent): RequestExecutor = component.getKoin().get()
}
