/*
 * Handles a player API login answer. saveLogin launches loginSuspend on the request's coroutine
 * scope with LoginCallbackA as its result continuation, so onSdkResponse itself only starts the
 * work. Errors go to LoginCallbackC, and the remaining events do nothing.
 */
package com.dorvobex.purplesdk.sdkrequest

import com.dorvobex.purplesdk.sdkmodels.VpnModel
import io.device.neun.LoginConfig
import io.device.neun.SdkCallback
import io.device.neun.SyncRequest
import java.io.InputStream

class InitCallback10_2_2_1(
    private val psLoginRequest: PSLoginRequest,
    private val builder: LoginConfig
) : SdkCallback {
    override fun onSdkVpnResponse(vpnModel: VpnModel) {
    }
    override fun onSdkResponseWithDns(response: Any, request: SyncRequest) {

    }
    override fun onSdkToken(token: String) {
    }
    override fun onSdkError(error: Throwable) {
        LoginCallbackC(psLoginRequest, psLoginRequest.credentials).invoke(error)
    }

    override fun onSdkResponse(response: Any) {
        psLoginRequest.saveLogin(response, builder) { LoginCallbackA(psLoginRequest, psLoginRequest.credentials).invoke(it) }
    }
    override fun onSdkCategory(categories: ArrayList<*>) {

    }

    override fun onSdkResponseInInputStream(inputStream: InputStream) {

    }


}
