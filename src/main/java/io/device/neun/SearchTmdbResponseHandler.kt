/*
 * Acts as the flow collector for TMDB search responses: each emitted response is handed to the
 * handler, which calls onSuccess with a non-null body and onError otherwise.
 */
package io.device.neun

import com.galvalio.purpleneu.models.TmdbSearchModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class SearchTmdbResponseHandler(
    private val scope: CoroutineScope,
    private val onSuccess: (TmdbSearchModel) -> Unit,
    private val onError: (Throwable) -> Unit
) : FlowCollector<Response<TmdbSearchModel>> {
    override suspend fun emit(value: Response<TmdbSearchModel>) {
        handleTmdbSearchResponse(value)
    }

    suspend fun handleTmdbSearchResponse(response: Response<TmdbSearchModel>) {
        // Retrofit leaves body() null for non-2xx statuses, so those reach onError as a bare
        // Throwable without status.
        response.body()?.let {
            onSuccess(it)
        } ?: onError(Throwable())
    }
}
