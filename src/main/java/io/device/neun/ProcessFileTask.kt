package io.device.neun

import kotlinx.coroutines.CoroutineScope
import java.io.File

/** Reads an unpacked guide file into the database, then removes it. */
class ProcessFileTask(private val loader: EpgLoader, private val file: File) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            file.inputStream().use { loader.parseStream(it) }
        } catch (e: Exception) {
            e.printStackTrace()
            loader.publishState(LoadState.FAILED)
        } finally {
            file.delete()
        }
    }
}
