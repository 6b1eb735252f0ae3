package com.dorvobex.purplesdk.sdkmodels

/**
 * One episode of a series. id is the stream id of its play URL, played with container_extension.
 * title is the full title the server sends, episodeNameTitle the episode's own name and seriesName
 * the series it belongs to.
 */
data class Episodes(
    var id: String? = null,
    var episode_num: String? = null,
    var title: String? = null,
    var episodeNameTitle: String? = null,
    var season: String? = null,
    var plot: String? = null,
    var movie_image: String? = null,
    var container_extension: String? = null,
    var seriesName: String? = null
) : BaseModel()
