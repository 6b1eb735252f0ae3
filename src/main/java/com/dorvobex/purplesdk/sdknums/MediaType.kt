package com.dorvobex.purplesdk.sdknums

/**
 * value is the stream_type that HistoryModel stores for a played item of this kind, so history
 * queries can select it.
 */
enum class MediaType(val value: String) {
    LIVE(PSStreamType.LIVE.name)
}
