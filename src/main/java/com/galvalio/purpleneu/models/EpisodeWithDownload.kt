/*
 * Pairs a season number string and an Episodes object with a Fetch Download; all three are
 * nullable and reassignable.
 */
package com.galvalio.purpleneu.models

import com.dorvobex.purplesdk.sdkmodels.Episodes
import com.tonyodev.fetch2.Download

data class EpisodeWithDownload (
    var seasonNo: String?,
    var episode: Episodes?,
    var download: Download?
)
