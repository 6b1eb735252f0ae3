package io.device.neun

// Builds the request flow, moves it to the IO dispatcher, attaches the error handler
// and collects the result within this scope.
suspend fun lm1.makePairingRequest(
    repository: RequestExecutor,
    devId: String,
    dval: String,
    value: String,
    callback: Function1<AllDataClass?, Unit>
) {
    val requestFlow = dv9(
        PairingRequestBlock(
            repository,
            RequestBuilder.buildPath(devId),
            RequestBuilder.buildParams(dval, value),
            null
        )
    )
    val result = mp3.h(requestFlow, ok2.c())
    // The callback is shared by the error handler and the result collector, so either path may
    // invoke it.
    val guardedFlow = rp3.a(result, PairingErrorHandler(callback, null))
    val resultObserver = PairingResultCollector(this, callback, repository, devId, dval, value)
    guardedFlow.b(resultObserver)
}
