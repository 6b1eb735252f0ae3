/*
 * Pairs a Fetch download with a size string and an episode count, all mutable.
 */
package com.galvalio.purpleneu.models

import com.tonyodev.fetch2.Download

data class SeriesWithDownload(
    var size: String,
    var episodeCount: Int,
    var download: Download
)
