package com.dorvobex.purplesdk.sdkrequest

import com.dorvobex.purplesdk.sdkmodels.VpnModel
import io.device.neun.SdkCallback
import io.device.neun.SyncRequest
import java.io.InputStream

/**
 * Receives SdkCallback events for outer, the PSVpnRequest it was created with.
 */
internal class InitCallback(private val outer: PSVpnRequest) : SdkCallback {

    override fun onSdkCategory(categories: ArrayList<*>) {

    }

    override fun onSdkToken(token: String) {

    }

    override fun onSdkResponse(response: Any) {

    }

    /**
     * Like onSdkResponse, but also passes the SyncRequest that produced the response.
     */
    override fun onSdkResponseWithDns(response: Any, request: SyncRequest) {

    }

    override fun onSdkVpnResponse(vpnResponse: VpnModel) {

    }

    override fun onSdkError(error: Throwable) {

    }

    override fun onSdkResponseInInputStream(stream: InputStream) {

    }

}
