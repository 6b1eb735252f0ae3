package com.dorvobex.purplesdk.sdkcore

import io.device.neun.ok2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Runs block under the context returned by ok2.e() and returns once block completes. Exceptions
 * thrown by block reach the caller.
 */
suspend fun launchOnMain(block: suspend CoroutineScope.() -> Unit) =
    withContext(ok2.e(), block)
