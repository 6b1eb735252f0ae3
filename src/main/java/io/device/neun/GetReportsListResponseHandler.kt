/*
 * Acts as the flow collector for report list responses: each emitted response is passed to the
 * handler, which calls onSuccess with a non-null body, else onError.
 */
package io.device.neun

import com.galvalio.purpleneu.models.ReportModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class GetReportsListResponseHandler(
    private val scope: CoroutineScope,
    private val onSuccess: (ReportModel) -> Unit,
    private val onError: (Throwable) -> Unit
) : FlowCollector<Response<ReportModel>> {
    override suspend fun emit(value: Response<ReportModel>) {
        handleReportsListResponse(value)
    }

    suspend fun handleReportsListResponse(response: Response<ReportModel>) {
        // Retrofit gives a null body() for non-2xx statuses, so those reach onError as a Throwable
        // without message.
        response.body()?.let {
            onSuccess(it)
        } ?: onError(Throwable())
    }
}
