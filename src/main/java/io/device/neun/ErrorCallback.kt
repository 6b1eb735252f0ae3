package io.device.neun

import com.dorvobex.purplesdk.sdkmodels.VpnModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import kotlinx.coroutines.launch
import java.io.InputStream

/**
 * Receives the answer to an Xtream categories request (the form, or its query fallback after an
 * error): CategoryLoader parses and stores the categories and fetches the streams. Failures and
 * other events go on to the fetch's callback.
 */
class ErrorCallback(
    private val executor: RequestExecutor,
    private val streamType: PSStreamType,
    private val callback: SdkCallback,
    private val config: LoginConfig
) : SdkCallback {
    override fun onSdkResponse(response: Any?) {
        executor.scope.launch { CategoryLoader(executor, streamType, response ?: "", callback, config) }
    }

    override fun onSdkError(error: Throwable) = callback.onSdkError(error)
    override fun onSdkCategory(categories: ArrayList<*>?) = callback.onSdkCategory(categories)
    override fun onSdkResponseInInputStream(inputStream: InputStream) = callback.onSdkResponseInInputStream(inputStream)
    override fun onSdkResponseWithDns(response: Any?, request: SyncRequest) = callback.onSdkResponseWithDns(response, request)
    override fun onSdkToken(token: String) = callback.onSdkToken(token)
    override fun onSdkVpnResponse(vpnModel: VpnModel) = callback.onSdkVpnResponse(vpnModel)
}
