package io.device.neun

import kotlinx.coroutines.CoroutineScope

/** Downloads a compressed guide into the app's files and hands it on to be unpacked and read. */
class FetchEpgTask(private val loader: EpgLoader, private val url: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ResourceDownloader(loader, url).download()
        if (loader.running) loader.publishState(LoadState.FAILED)
    }
}
