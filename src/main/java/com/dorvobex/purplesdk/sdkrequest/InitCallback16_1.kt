/*
 * Handles the player API answer when a user id and PIN login already has a server in its config;
 * in that case init calls xstreamLogin directly. saveLogin stores the answer on the request's
 * scope and passes the outcome to LoginWithCallback. Errors go to LoginCallbackC.
 */
package com.dorvobex.purplesdk.sdkrequest

import com.dorvobex.purplesdk.sdkmodels.VpnModel
import io.device.neun.LoginConfig
import io.device.neun.SdkCallback
import io.device.neun.SyncRequest
import java.io.InputStream

class InitCallback16_1(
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
        psLoginRequest.saveLogin(response, builder) { LoginWithCallback(psLoginRequest, psLoginRequest.credentials).invoke(it) }
    }

    override fun onSdkCategory(categories: ArrayList<*>) {

    }

    override fun onSdkResponseInInputStream(inputStream: InputStream) {

    }


}
