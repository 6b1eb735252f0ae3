package io.device.neun

import com.PanelUrl

/**
 * Where ApiClient connects: the app's panel, whose address is the hidden panel URL. Retrofit
 * resolves the relative API paths against a base that ends in "/".
 */
class NetworkConfig {
    val baseUrl: String = PanelUrl._panelURL.let { if (it.endsWith("/")) it else "$it/" }
}
