/*
 * Collects a flow of Retrofit responses and turns each one into a callback result. The body is
 * parsed with PsJsonParser, and any data obtained goes to onSdkResponse. If the body is absent or
 * the parse yields null, the collector hands off to RequestExecutor.requestFallback when a URL was
 * given, and otherwise reports onSdkError.
 */
package io.device.neun

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class SdkResponseCollector(
    private val scope: CoroutineScope,
    private val callback: SdkCallback,
    private val urlRequest: String?,
    private val requester: RequestExecutor
) : FlowCollector<Response<ResponseBody>> {

    override suspend fun emit(value: Response<ResponseBody>) {
        handleResponse(value)
    }

    suspend fun handleResponse(response: Response<ResponseBody>) {
        val body = response.body()
        if (body == null) {
            if (urlRequest != null) RequestExecutor.requestFallback(callback, requester, urlRequest) else callback.onSdkError(Throwable())
            return
        }

        // use closes the ResponseBody after parsing, even if parsing throws.
        body.use {
            val data = PsJsonParser.parse(body, response.raw().code)
            if (data != null) {
                callback.onSdkResponse(data)
            } else {
                if (urlRequest != null) RequestExecutor.requestFallback(callback, requester, urlRequest) else callback.onSdkError(Throwable())
            }
        }
    }
}
