package io.device.neun

import android.content.Context
import android.os.Environment
import android.os.StatFs
import com.galvalio.purpleneu.models.StorageInfo

/**
 * Sizes, in bytes, of the internal storage and of the external storage when one is mounted.
 */
object StorageInfoHelper {
    /**
     * Null when the internal storage can't be read.
     */
    fun getStorageInfo(context: Context): StorageInfo? = try {
        val info = StorageInfo()
        StatFs(context.filesDir.absolutePath).let {
            info.totalInternalSize = it.totalBytes
            info.usedInternalSize = it.totalBytes - it.availableBytes
        }
        val external = context.getExternalFilesDir(null)
        if (external != null && Environment.getExternalStorageState(external) == Environment.MEDIA_MOUNTED) {
            StatFs(external.absolutePath).let {
                info.totalExternalSize = it.totalBytes
                info.usedExternalSize = it.totalBytes - it.availableBytes
            }
        }
        info
    } catch (e: Exception) {
        null
    }
}
