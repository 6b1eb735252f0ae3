/*
 * Forwards a failure's Throwable straight to the onError callback; the flow collector argument is
 * ignored and nothing is emitted.
 */
package io.device.neun

import com.galvalio.purpleneu.models.TmdbSeasonModel
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class SearchTmdbSeriesSeasonErrorContinuation(
    private val onError: (Throwable) -> Unit
) {
    suspend operator fun invoke(
        collector: FlowCollector<Response<TmdbSeasonModel>>,
        e: Throwable
    ) {
        onError(e)
    }
}
