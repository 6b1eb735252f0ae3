/*
 * Handles the panel's device playlist list when an activate-device request only fetches the list.
 * saveDeviceList stores the playlists and may take the login code from the answer. Only its result
 * goes on, to LoginContinuationReceiver, which takes the credentials before the request. Errors go
 * to LoginCallbackC.
 */
package com.dorvobex.purplesdk.sdkrequest

import com.dorvobex.purplesdk.sdkmodels.VpnModel
import io.device.neun.LoginConfig
import io.device.neun.SdkCallback
import io.device.neun.SyncRequest
import java.io.InputStream

class FetchActivateDeviceListCallback(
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
        psLoginRequest.saveDeviceList(response, builder) { LoginContinuationReceiver(psLoginRequest.credentials, psLoginRequest).invoke(it) }
    }

    override fun onSdkCategory(categories: ArrayList<*>) {

    }

    override fun onSdkResponseInInputStream(inputStream: InputStream) {


    }


}
