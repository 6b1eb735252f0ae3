package com.dorvobex.purplesdk.sdkcore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

/**
 * Runs block under Dispatchers.Main and returns once block completes. Exceptions
 * thrown by block reach the caller.
 */
suspend fun launchOnMain(block: suspend CoroutineScope.() -> Unit) =
    withContext(Dispatchers.Main, block)
