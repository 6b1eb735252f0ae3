/*
 * Passes a failure's Throwable to onResponse, the same callback that receives body text, ignoring
 * the flow collector.
 */
package io.device.neun

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class DeleteAppNotificationErrorContinuation(
    private val onResponse: (Any?) -> Unit
) {
    suspend operator fun invoke(
        collector: FlowCollector<Response<ResponseBody>>,
        e: Throwable
    ) {
        onResponse(e)
    }
}
