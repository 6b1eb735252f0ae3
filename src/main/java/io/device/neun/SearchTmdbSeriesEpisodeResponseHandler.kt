/*
 * Acts as the flow collector for TMDB episode responses: each emitted response is handed to the
 * handler, which calls onSuccess with a non-null body and onError otherwise.
 */
package io.device.neun

import com.galvalio.purpleneu.models.TmdbEpisodeModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class SearchTmdbSeriesEpisodeResponseHandler(
    private val scope: CoroutineScope,
    private val onSuccess: (TmdbEpisodeModel) -> Unit,
    private val onError: (Throwable) -> Unit
) : FlowCollector<Response<TmdbEpisodeModel>> {
    override suspend fun emit(value: Response<TmdbEpisodeModel>) {
        handleTmdbEpisodeResponse(value)
    }

    suspend fun handleTmdbEpisodeResponse(response: Response<TmdbEpisodeModel>) {
        // Retrofit leaves body() null for non-2xx statuses, so those reach onError as a bare
        // Throwable without status.
        response.body()?.let {
            onSuccess(it)
        } ?: onError(Throwable())
    }
}
