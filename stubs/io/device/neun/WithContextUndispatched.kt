package io.device.neun

import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/** Stand-in: kotlinx.coroutines' internal threadContextElements (UndispatchedCollector): how many thread context elements a context carries. */
fun threadContextOf(context: CoroutineContext): Any =
    context.fold(0) { count, element -> if (element is ThreadContextElement<*>) count + 1 else count }

/**
 * Stand-in: kotlinx.coroutines' internal withContextUndispatched (UndispatchedCollector): runs
 * block(value) in newContext; withContext, which it hands on to, sets the context's thread
 * elements itself and doesn't dispatch while the dispatcher stays the same.
 */
suspend fun <T, V> withContextUndispatched(newContext: CoroutineContext, value: V, countOrElement: Any, block: suspend (V) -> T): T =
    withContext(newContext) { block(value) }
