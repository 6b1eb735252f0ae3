/*
 * Receives the answers of the DNS list login that init starts when no server is configured. An
 * answer that arrives through onSdkResponseWithDns goes to LoginSuspend together with its
 * SyncRequest. onSdkResponse does nothing here, and errors go to LoginCallbackC.
 */
package com.dorvobex.purplesdk.sdkrequest

import com.dorvobex.purplesdk.sdkmodels.VpnModel
import io.device.neun.LoginConfig
import io.device.neun.SdkCallback
import io.device.neun.SyncRequest
import java.io.InputStream

class InitCallback18_1(
    private val psLoginRequest: PSLoginRequest,
    private val builder: LoginConfig
) : SdkCallback {
    override fun onSdkVpnResponse(vpnModel: VpnModel) {
    }

    override fun onSdkResponseWithDns(response: Any, request: SyncRequest) {
        LoginSuspend(psLoginRequest, psLoginRequest.credentials).invoke(response, request)
    }

    override fun onSdkToken(token: String) {
    }

    override fun onSdkError(error: Throwable) {
        LoginCallbackC(psLoginRequest, psLoginRequest.credentials).invoke(error)
    }

    override fun onSdkResponse(response: Any) {

    }

    override fun onSdkCategory(categories: ArrayList<*>) {

    }

    override fun onSdkResponseInInputStream(inputStream: InputStream) {

    }


}
