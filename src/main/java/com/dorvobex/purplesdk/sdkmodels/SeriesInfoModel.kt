package com.dorvobex.purplesdk.sdkmodels

/**
 * The seasons and the episodes of all seasons of one series; Episodes.season tells which season
 * an episode belongs to.
 */
data class SeriesInfoModel(
    var seasonList: ArrayList<Seasons>? = null,
    var episodesList: ArrayList<Episodes>? = null
)
