/*
 * Carries an activate-device login on once the panel answers the device playlist query that
 * activateDeviceLogin sends. saveDeviceList stores the listed playlists and may set the config's
 * login code from the answer. Its result then goes to LoginPairHandler, together with the same
 * config. Errors go to LoginCallbackC, and the other events do nothing.
 */
package com.dorvobex.purplesdk.sdkrequest

import com.dorvobex.purplesdk.sdkmodels.VpnModel
import io.device.neun.LoginConfig
import io.device.neun.SdkCallback
import io.device.neun.SyncRequest
import java.io.InputStream

class ActivateDeviceLoginCallback(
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
        psLoginRequest.saveDeviceList(response, builder) { LoginPairHandler(psLoginRequest, psLoginRequest.credentials).invoke(it, builder) }
    }

    override fun onSdkCategory(categories: ArrayList<*>) {


    }

    override fun onSdkResponseInInputStream(inputStream: InputStream) {

    }


}
