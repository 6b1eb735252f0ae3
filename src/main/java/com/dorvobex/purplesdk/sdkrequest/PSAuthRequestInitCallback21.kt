package com.dorvobex.purplesdk.sdkrequest

import com.dorvobex.purplesdk.sdkmodels.VpnModel
import io.device.neun.CredentialsRequest
import io.device.neun.SdkCallback
import io.device.neun.SyncRequest
import java.io.InputStream

/**
 * SDK callback bound to one auth request and its credentials request; it keeps references to both
 * for as long as it lives. It hears the panel's DNS check: an answer means the DNS is known.
 */
internal class PSAuthRequestInitCallback21
constructor(private val authRequest: PSAuthRequest, private val builder: CredentialsRequest): SdkCallback {
    override fun onSdkCategory(p0: ArrayList<*>) {
    }

    override fun onSdkError(p0: Throwable) {
        AuthCallback(authRequest).invoke(p0)
    }

    override fun onSdkResponse(p0: Any) {
        builder.success(0)
    }

    override fun onSdkResponseInInputStream(p0: InputStream) {
    }

    override fun onSdkResponseWithDns(p0: Any, p1: SyncRequest) {
    }

    override fun onSdkToken(p0: String) {
    }

    override fun onSdkVpnResponse(p0: VpnModel) {
    }
}
