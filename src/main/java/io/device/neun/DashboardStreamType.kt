package io.device.neun

/**
 * The section that DashboardNewActivity shows, as a home tile asks for it (extra STREAM_TYPE).
 */
enum class DashboardStreamType {
    DASH_NEW_SEARCH,
    DASH_NEW_LIVE_TV,
    DASH_NEW_MOVIE,
    DASH_NEW_SERIES,
    DASH_NEW_CATCHUP,
    DASH_NEW_FAVORITE,
    DASH_NEW_DOWNLOADS,
    DASH_NEW_REPORTS,
    DASH_NEW_TMDB_REQUEST,
    DASH_NEW_SETTINGS,
    DASH_NEW_CHANGE_LOGS
}
