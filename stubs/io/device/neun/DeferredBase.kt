package io.device.neun

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job

/**
 * Stand-in: kotlinx.coroutines' JobSupport (closed to use outside the library) under another
 * build's names, which DeferredValue extends: a state completed once, with a value or a
 * CompletedExceptionally, that awaiters wait for; handed on to a CompletableDeferred.
 */
abstract class DeferredBase(initParentJob: Boolean) {
    private val state = CompletableDeferred<Any?>()

    open val isSuspendable: Boolean get() = false

    /** A parent that is a job fails this state when it fails. */
    protected fun initParentJob(parent: ErrorHandlerConfig?) {
        (parent as? Job)?.invokeOnCompletion { cause -> if (cause != null) state.completeExceptionally(cause) }
    }

    protected fun complete(value: Any?): Boolean =
        if (value is CompletedExceptionally) state.completeExceptionally(value.exception) else state.complete(value)

    protected suspend fun awaitValue(): Any? = state.await()

    @OptIn(ExperimentalCoroutinesApi::class)
    protected fun getCompletedInternal(): Any? = state.getCompleted()

    protected fun onAwaitValue(): Any = state.onAwait
}
