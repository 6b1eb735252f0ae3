package com.dorvobex.purplesdk.sdknums

/**
 * The database stores a type by its name (CategoryModel.streamType, HistoryModel.stream_type) and
 * the app compares and passes that name. nm is the path segment of a play URL
 * (base/nm/user/pass/id.ext), category the player_api action that lists the type's categories, and
 * osName the type's name in a OneStream request.
 */
enum class PSStreamType(val nm: String, val category: String, val osName: String) {
    LIVE("live", "get_live_categories", "live"),
    VOD("movie", "get_vod_categories", "movie"),
    SERIES("series", "get_series_categories", "series"),
    EPG("", "", ""),
    DEFAULT("", "", ""),

    // 24/7 channels play through the live path.
    _247("live", "", "")
}
