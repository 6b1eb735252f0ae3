package io.device.neun

import kotlinx.coroutines.CoroutineScope

class SdkResponseCollector(
    private val scope: CoroutineScope,
    private val callback: SdkCallback,
    private val urlRequest: String?,
    private val requester: RequestExecutor
) : dp3 {

    /**
     * Any value other than xk9 throws ClassCastException here.
     */
    override suspend fun a(value: Any?) {
        handleResponse(value as xk9)
    }

    suspend fun handleResponse(response: xk9) {
        val body = response.b
        // Without a body, the request is retried through RequestExecutor when a URL was given.
        // Otherwise the callback gets an error.
        if (body == null) {
            if (urlRequest != null) RequestExecutor.requestFallback(callback, requester, urlRequest) else callback.onSdkError(Throwable())
            return
        }

        // use closes the body after parsing, whether or not parsing succeeds.
        body.use {
            val data = PsJsonParser.parse(body, response.a.d)
            if (data != null) {
                callback.onSdkResponse(data)
            } else {
                if (urlRequest != null) RequestExecutor.requestFallback(callback, requester, urlRequest) else callback.onSdkError(Throwable())
            }
        }
    }
}
