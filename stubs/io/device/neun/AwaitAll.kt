package io.device.neun

import kotlinx.coroutines.Deferred

/** Stand-in: kotlinx.coroutines' private AwaitAll, which AwaitKt's awaitAll uses: waits for every value, failing with the first failure; handed on to kotlinx.coroutines.awaitAll. */
class AwaitAll<T>(private val deferreds: Array<out Deferred<T>>) {
    suspend fun await(): List<T> = kotlinx.coroutines.awaitAll(*deferreds)
}
