package io.device.neun

/**
 * The content type numbers that the panel uses for reports and content requests
 * (report_option_type) and for the app settings' home rows.
 */
enum class MediaType(val value: Int) {
    LIVE_TV(1),
    MOVIE(2),
    SERIES(3),
    EPISODE(4),
    CATCH_UP(5)
}
