package io.device.neun

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.Request

/** The request of a device pairing: GETs the panel path with its fields and emits the answer's text. */
class PairingRequestBlock(
    repository: RequestExecutor,
    private val path: String,
    private val params: Map<String, String>
) : suspend (FlowCollector<String>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String>) {
        val url = path + params.entries.joinToString("") { "&" + it.key + "=" + UrlBuilder.encode(it.value) }
        collector.emit(RequestExecutor.call(Request.Builder().url(url).build()))
    }
}
