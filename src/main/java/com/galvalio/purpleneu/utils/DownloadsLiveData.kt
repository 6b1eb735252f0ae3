package com.galvalio.purpleneu.utils

import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Fetch

/**
 * The downloads that the downloader has: each observe gets them as they stand, once, on the main
 * thread.
 */
class DownloadsLiveData(private val downloader: Fetch) {
    fun observe(onDownloads: (List<Download>) -> Unit) {
        downloader.getDownloads { onDownloads(it) }
    }
}
