/*
 * A VpnBuilder collects a URL and two listeners. Its execute method makes a new PSVpnRequest,
 * copies the listeners onto it and passes the URL to psApiRepository.get, along with an
 * InitCallback bound to that request. The listeners must be set before init runs, because the
 * callback reads them from the request when the answer arrives.
 */
package com.dorvobex.purplesdk.sdkrequest

import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkmodels.VPN
import io.device.neun.CategorySyncer
import org.koin.core.component.KoinComponent

class PSVpnRequest : KoinComponent {

    /**
     * InitCallback reads these fields; if one is null, that outcome is dropped.
     */
    internal var hErrorListener: ((PSError) -> Unit)? = null
    internal var hSuccessListener: ((ArrayList<VPN>) -> Unit)? = null

    private val psApiRepository by lazy {
        CategorySyncer().from(this)
    }

    /** Asks the URL for the VPN list; InitCallback reads the answer. */
    private fun init(url: String) {
        psApiRepository.get(InitCallback(this), url)
    }

    class VpnBuilder: PSVpnRequestBuilder {

        private var hUrl: String? = null

        private var hErrorListener: ((PSError) -> Unit)? = null
        private var hSuccessListener: ((ArrayList<VPN>) -> Unit)? = null

        constructor()

        constructor(url: String) {
            this.hUrl = url
        }

        override fun onError(listener: (PSError) -> Unit): VpnBuilder {
            hErrorListener = listener
            return this
        }

        override fun onResponse(listener: (ArrayList<VPN>) -> Unit): VpnBuilder {
            hSuccessListener = listener
            return this
        }

        /** A new request with this builder's listeners asks the builder's URL. */
        fun execute() {
            val request = PSVpnRequest()
            request.hErrorListener = hErrorListener
            request.hSuccessListener = hSuccessListener
            // A builder made without a URL requests an empty string.
            request.init(hUrl ?: "")
        }
    }
}
