/*
 * Receives the outcome of the login call that PSAuthRequest.send makes with a server, username and
 * password. A failure goes to AuthCallback for the same request. A response goes to AuthSuspend
 * together with the request's login config. The other events have no effect.
 */
package com.dorvobex.purplesdk.sdkrequest

import com.dorvobex.purplesdk.sdkmodels.VpnModel
import io.device.neun.CredentialsRequest
import io.device.neun.SdkCallback
import io.device.neun.SyncRequest
import java.io.InputStream

internal class PSAuthRequestInitCallback1
    constructor(private val authRequest: PSAuthRequest, private val builder: CredentialsRequest):
    SdkCallback {
    override fun onSdkCategory(p0: ArrayList<*>) {
    }

    override fun onSdkError(p0: Throwable) {
        AuthCallback(authRequest).invoke(p0)
    }

    override fun onSdkResponse(p0: Any) {
        AuthSuspend(authRequest, builder).invoke(p0, builder.config)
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
