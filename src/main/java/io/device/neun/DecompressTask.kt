package io.device.neun

import kotlinx.coroutines.CoroutineScope
import java.io.File

/** Unpacks a downloaded .gz guide next to it (without the .gz) and reads the unpacked file. */
class DecompressTask(
    private val loader: EpgLoader,
    private val source: File,
    private val output: String,
    private val target: String?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val name = target ?: source.name
        val unpacked = File(output, if (name.endsWith(".gz")) name.removeSuffix(".gz") else "$name.xml")
        try {
            loader.gunzipFile(source.absolutePath, unpacked.absolutePath)
        } catch (e: Exception) {
            e.printStackTrace()
            unpacked.delete()
            loader.publishState(LoadState.FAILED)
            return
        } finally {
            source.delete()
        }
        loader.processFile(unpacked)
    }
}
