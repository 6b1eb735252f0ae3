/*
 * Wraps a downstream FlowCollector so that each emit forwards the value through
 * withContextUndispatched, using the stored context and a thread context computed once at
 * construction.
 */
package io.device.neun

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext

class UndispatchedCollector<T>(
    downstream: FlowCollector<T>,
    private val context: CoroutineContext
) : FlowCollector<T> {
    private val threadContext = threadContextOf(context)
    private val collectorBlock: suspend (T) -> Unit = { value -> downstream.emit(value) }
    override suspend fun emit(value: T) {
        return withContextUndispatched(context, value, threadContext, collectorBlock)
    }
}
