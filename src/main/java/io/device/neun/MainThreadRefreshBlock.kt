package io.device.neun

import kotlinx.coroutines.CoroutineScope

/** RefreshVodCountsJob's last step, which launchOnMain runs on the main thread: calls onComplete. */
class MainThreadRefreshBlock(private val onComplete: () -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = onComplete()
}
