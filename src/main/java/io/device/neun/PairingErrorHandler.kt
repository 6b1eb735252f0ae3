package io.device.neun

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import kotlinx.coroutines.flow.FlowCollector

/** A device pairing that failed (no answer, or a refusal) reports null, on the main thread. */
class PairingErrorHandler(private val callback: (AllDataClass?) -> Unit) : suspend (FlowCollector<String>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String>, cause: Throwable) {
        launchOnMain { callback(null) }
    }
}
