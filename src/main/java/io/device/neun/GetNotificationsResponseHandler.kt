/*
 * Acts as the flow collector for notification responses: every emitted response goes to the
 * handler, which calls onSuccess with a non-null body, else onError.
 */
package io.device.neun

import com.galvalio.purpleneu.models.NotificationModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class GetNotificationsResponseHandler(
    private val scope: CoroutineScope,
    private val onSuccess: (NotificationModel) -> Unit,
    private val onError: (Throwable) -> Unit
) : FlowCollector<Response<NotificationModel>> {
    override suspend fun emit(value: Response<NotificationModel>) {
        handleNotificationsResponse(value)
    }

    suspend fun handleNotificationsResponse(response: Response<NotificationModel>) {
        // Because onSuccess returns Unit, let yields a non-null value here, so onError runs only
        // when body() is null, e.g. non-2xx status.
        response.body()?.let {
            onSuccess(it)
        } ?: onError(Throwable())
    }
}
