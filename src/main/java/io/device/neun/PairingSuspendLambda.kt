package io.device.neun

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

// Builds the request flow, moves it to the IO dispatcher, attaches the error handler
// and collects the result within this scope.
suspend fun CoroutineScope.makePairingRequest(
    repository: RequestExecutor,
    devId: String,
    dval: String,
    value: String,
    callback: Function1<AllDataClass?, Unit>
) {
    val requestFlow = flow(
        PairingRequestBlock(
            repository,
            RequestBuilder.buildPath(devId),
            RequestBuilder.buildParams(dval, value)
        )
    )
    val result = requestFlow.flowOn(Dispatchers.IO)
    // The callback is shared by the error handler and the result collector, so either path may
    // invoke it.
    val guardedFlow = result.catch(PairingErrorHandler(callback))
    val resultObserver = PairingResultCollector(this, callback, repository, devId, dval, value)
    guardedFlow.collect(resultObserver)
}
