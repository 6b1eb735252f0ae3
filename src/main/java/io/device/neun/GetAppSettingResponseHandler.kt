/*
 * Acts as the flow collector for app setting responses: each emitted response is handed to the
 * handler, which calls onSuccess with a non-null body and onError otherwise.
 */
package io.device.neun

import com.galvalio.purpleneu.models.AppSettingModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class GetAppSettingResponseHandler(
    private val scope: CoroutineScope,
    private val onSuccess: (AppSettingModel) -> Unit,
    private val onError: (Throwable) -> Unit
) : FlowCollector<Response<AppSettingModel>> {
    override suspend fun emit(value: Response<AppSettingModel>) {
        handleAppSettingResponse(value)
    }

    suspend fun handleAppSettingResponse(response: Response<AppSettingModel>) {
        // Retrofit leaves body() null for non-2xx statuses, so those reach onError as a bare
        // Throwable without status.
        response.body()?.let {
            onSuccess(it)
        } ?: onError(Throwable())
    }
}
