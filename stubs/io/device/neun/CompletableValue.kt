package io.device.neun

import kotlinx.coroutines.selects.SelectClause1

/** Stand-in: kotlinx.coroutines' CompletableDeferred under another build's names, which DeferredValue implements. */
interface CompletableValue<T> {
    suspend fun awaitInternal(): T

    fun getCompleted(): T

    fun completeValue(value: T): Boolean

    fun completeExceptionally(exception: Throwable): Boolean

    fun onAwait(): SelectClause1<T>
}
