package io.device.neun

import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/** Stand-in: kotlinx.coroutines' internal threadContextElements (UndispatchedCollector), which Kotlin can't call: hands on through xgb. */
fun threadContextOf(context: CoroutineContext): Any = xgb.b(context)

/**
 * Stand-in: kotlinx.coroutines' internal withContextUndispatched (UndispatchedCollector): runs
 * block(value) in newContext; withContext, which it hands on to, sets the context's thread
 * elements itself and doesn't dispatch while the dispatcher stays the same.
 */
suspend fun <T, V> withContextUndispatched(newContext: CoroutineContext, value: V, countOrElement: Any, block: suspend (V) -> T): T =
    withContext(newContext) { block(value) }
