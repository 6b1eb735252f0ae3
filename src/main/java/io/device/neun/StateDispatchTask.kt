package io.device.neun

import kotlinx.coroutines.CoroutineScope

/** Runs on the main thread: tells the loader's listener the state, by its ordinal. */
class StateDispatchTask(private val state: LoadState, private val loader: EpgLoader) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (state != LoadState.RUNNING) loader.running = false
        loader.job?.onComplete(state.ordinal)
    }
}
