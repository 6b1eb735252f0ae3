/*
 * Waits on groups of coroutines: non-empty deferreds go to AwaitAll and its await result is
 * returned, empty input returns an empty list at once, and joinAll joins jobs one after another.
 */
package io.device.neun

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

public suspend fun <T> Collection<Deferred<T>>.awaitAll(): List<T> {
    if (isEmpty()) return emptyList()
    return AwaitAll(this.toTypedArray()).await()
}


public suspend fun <T> awaitAll(vararg deferreds: Deferred<T>): List<T> {
    if (deferreds.isEmpty()) return emptyList()
    return AwaitAll(deferreds).await()
}

public suspend fun Collection<Job>.joinAll(): Unit = forEach { it.join() }

public suspend fun joinAll(vararg jobs: Job): Unit = jobs.forEach { it.join() }
