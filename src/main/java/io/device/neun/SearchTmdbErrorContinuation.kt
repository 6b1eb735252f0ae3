/*
 * Forwards a failure's Throwable to the onError callback, ignoring the supplied flow collector, so
 * nothing is emitted.
 */
package io.device.neun

import com.galvalio.purpleneu.models.TmdbSearchModel
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class SearchTmdbErrorContinuation(
    private val onError: (Throwable) -> Unit
) {
    suspend operator fun invoke(
        collector: FlowCollector<Response<TmdbSearchModel>>,
        e: Throwable
    ) {
        onError(e)
    }
}
