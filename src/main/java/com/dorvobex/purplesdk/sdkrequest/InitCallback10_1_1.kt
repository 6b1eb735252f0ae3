/*
 * Handles the panel's answer to the plain code login query that init sends. The answer is not
 * parsed here: it goes as it came, with the config, to LoginSuspendB. Errors go to LoginCallbackC.
 */
package com.dorvobex.purplesdk.sdkrequest

import com.dorvobex.purplesdk.sdkmodels.VpnModel
import io.device.neun.LoginConfig
import io.device.neun.SdkCallback
import io.device.neun.SyncRequest
import java.io.InputStream

/**
 * Takes the config before the request, unlike the other init callbacks; init passes them in this
 * order.
 */
class InitCallback10_1_1(
    private val builder: LoginConfig,
    private val psLoginRequest: PSLoginRequest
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
        LoginSuspendB(psLoginRequest, psLoginRequest.credentials).invoke(response, builder)
    }

    override fun onSdkCategory(categories: ArrayList<*>) {

    }

    override fun onSdkResponseInInputStream(inputStream: InputStream) {

    }


}
