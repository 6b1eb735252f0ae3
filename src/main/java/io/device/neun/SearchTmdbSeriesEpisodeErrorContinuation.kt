/*
 * Forwards a failure's Throwable straight to the onError callback; the flow collector argument is
 * ignored and nothing is emitted.
 */
package io.device.neun

import com.galvalio.purpleneu.models.TmdbEpisodeModel
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class SearchTmdbSeriesEpisodeErrorContinuation(
    private val onError: (Throwable) -> Unit
) {
    suspend operator fun invoke(
        collector: FlowCollector<Response<TmdbEpisodeModel>>,
        e: Throwable
    ) {
        onError(e)
    }
}
