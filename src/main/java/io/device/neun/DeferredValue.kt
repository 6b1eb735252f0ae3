/*
 * Adapts the untyped completion machinery of DeferredBase to the typed CompletableValue interface:
 * values and failures both go through complete, and every read casts the stored result back to T
 * without a check.
 */
package io.device.neun

import kotlinx.coroutines.selects.SelectClause1

class DeferredValue<T>(parent: ErrorHandlerConfig?) : DeferredBase(initParentJob = true), CompletableValue<T> {

    init {
        initParentJob(parent = parent)
    }

    override val isSuspendable: Boolean get() = true

    @Suppress("UNCHECKED_CAST")
    override suspend fun awaitInternal(): T = awaitValue() as T
    @Suppress("UNCHECKED_CAST")
    override fun getCompleted() = getCompletedInternal() as T
    override fun completeValue(value: T): Boolean = complete(value)
    override fun completeExceptionally(exception: Throwable): Boolean = complete(CompletedExceptionally(exception = exception))
    @Suppress("UNCHECKED_CAST")
    override fun onAwait(): SelectClause1<T> = onAwaitValue() as SelectClause1<T>

}
