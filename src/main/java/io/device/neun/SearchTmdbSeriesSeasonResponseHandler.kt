/*
 * Acts as the flow collector for TMDB season responses: each emitted response is handed to the
 * handler, which calls onSuccess with a non-null body and onError otherwise.
 */
package io.device.neun

import com.galvalio.purpleneu.models.TmdbSeasonModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class SearchTmdbSeriesSeasonResponseHandler(
    private val scope: CoroutineScope,
    private val onSuccess: (TmdbSeasonModel) -> Unit,
    private val onError: (Throwable) -> Unit
) : FlowCollector<Response<TmdbSeasonModel>> {
    override suspend fun emit(value: Response<TmdbSeasonModel>) {
        handleTmdbSeasonResponse(value)
    }

    suspend fun handleTmdbSeasonResponse(response: Response<TmdbSeasonModel>) {
        // Retrofit leaves body() null for non-2xx statuses, so those reach onError as a bare
        // Throwable without status.
        response.body()?.let {
            onSuccess(it)
        } ?: onError(Throwable())
    }
}
