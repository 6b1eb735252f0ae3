package com.galvalio.purpleneu.models

import io.device.neun.Download

/**
 * Mutable vars feed equals and hashCode; changing one breaks hash-set lookups.
 */
data class SeriesWithDownload(
    var size: String,
    var episodeCount: Int,
    var download: Download
)
