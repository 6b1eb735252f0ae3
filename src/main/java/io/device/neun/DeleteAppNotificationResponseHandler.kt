package io.device.neun

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class DeleteAppNotificationResponseHandler(
    private val scope: CoroutineScope,
    private val onResponse: (Any?) -> Unit
) : FlowCollector<Response<ResponseBody>> {
    override suspend fun emit(value: Response<ResponseBody>) {
        handleDeleteAppNotificationResponse(value)
    }

    // Hands the body text to onResponse and closes the body; a missing body is reported as a Throwable.
    suspend fun handleDeleteAppNotificationResponse(response: Response<ResponseBody>) {
        // use closes the body even if onResponse throws; it yields Unit, never null, so the elvis
        // runs only when body() is null.
        response.body()?.use { responseBody ->
            onResponse(responseBody.string())
        } ?: onResponse(Throwable())
    }
}
