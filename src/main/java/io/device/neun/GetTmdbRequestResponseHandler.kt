/*
 * Acts as the flow collector for TMDB request responses: each emitted response is handed to the
 * handler, which calls onSuccess with a non-null body and onError otherwise.
 */
package io.device.neun

import com.galvalio.purpleneu.models.TmdbRequestModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class GetTmdbRequestResponseHandler(
    private val scope: CoroutineScope,
    private val onSuccess: (TmdbRequestModel) -> Unit,
    private val onError: (Throwable) -> Unit
) : FlowCollector<Response<TmdbRequestModel>> {
    override suspend fun emit(value: Response<TmdbRequestModel>) {
        handleTmdbRequestResponse(value)
    }

    suspend fun handleTmdbRequestResponse(response: Response<TmdbRequestModel>) {
        // Retrofit leaves body() null for non-2xx statuses, so those reach onError as a bare
        // Throwable without status.
        response.body()?.let {
            onSuccess(it)
        } ?: onError(Throwable())
    }
}
