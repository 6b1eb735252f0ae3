package io.device.neun

/**
 * One #EXTINF entry of an M3U playlist as PlaylistParser.parseEntry reads it: the URL line, the
 * display title, the duration and the tvg-* and group-title attributes (null when absent).
 */
data class PlaylistEntry(
    var url: String?,
    var title: String?,
    var duration: String?,
    var tvgId: String?,
    var tvgName: String?,
    var tvgLogo: String?,
    var groupTitle: String?,
    var tvgChno: String?,
    var tvgShift: String?
)
