/*
 * Handles the player API answer when loginProfile logs in to the first saved playlist for a login
 * type other than MAC_KEY, such as device activation. saveLogin stores the answer and passes the
 * outcome to LoginResultConsumer. Errors go to LoginCallbackC.
 */
package com.dorvobex.purplesdk.sdkrequest

import com.dorvobex.purplesdk.sdkmodels.VpnModel
import io.device.neun.LoginConfig
import io.device.neun.SdkCallback
import io.device.neun.SyncRequest
import java.io.InputStream

/**
 * loginProfile passes the config's app name as appName and its login code as deviceCode, each as
 * an empty string when null.
 */
class InitCallback6_1(
    private val psLoginRequest: PSLoginRequest,
    private val builder: LoginConfig,
    private val appName: String,
    private val deviceCode: String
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
        psLoginRequest.saveLogin(response, builder) { LoginResultConsumer(psLoginRequest, psLoginRequest.credentials).invoke(it) }
    }

    override fun onSdkCategory(categories: ArrayList<*>) {

    }

    override fun onSdkResponseInInputStream(inputStream: InputStream) {

    }


}
