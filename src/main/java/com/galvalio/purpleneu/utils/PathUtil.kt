package com.galvalio.purpleneu.utils

import android.content.Context
import java.io.File

/**
 * Files the app keeps in its external files directory (the images prepared for casting).
 */
class PathUtil(private val context: Context) {
    /**
     * Deletes the file or folder at path, with what it holds; only paths under the app's own
     * external files directories are touched.
     */
    fun deleteFileFromExternal(path: String) {
        val file = File(path)
        val ownDirs = context.getExternalFilesDirs(null).filterNotNull()
        if (ownDirs.any { file.canonicalPath.startsWith(it.canonicalPath) }) file.deleteRecursively()
    }
}
