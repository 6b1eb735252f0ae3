/*
 * Chaining contract for VpnBuilder: each setter stores one listener and returns a builder for
 * further calls.
 */
package com.dorvobex.purplesdk.sdkrequest

import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkmodels.VPN

interface PSVpnRequestBuilder {

    fun onError(listener: (PSError) -> Unit): PSVpnRequestBuilder
    fun onResponse(listener: (ArrayList<VPN>) -> Unit): PSVpnRequestBuilder

}
