package io.device.neun

import com.PanelUrl

/** The panel request of a device pairing: the device's playlists, asked by its code. */
object RequestBuilder {
    /** The panel's list of the playlists paired with the device code. */
    @JvmStatic
    fun buildPath(devId: String): String =
        PanelUrl._panelURL.trimEnd('/') + "/api/device/playlists?device_code=" + UrlBuilder.encode(devId)

    /** One more field of the request (the name the panel knows it by, and its value). */
    @JvmStatic
    fun buildParams(dval: String, value: String): Map<String, String> = mapOf(dval to value)
}
