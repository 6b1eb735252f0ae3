/*
 * Handles the panel's config answer for a login with code, which is the query init sends for
 * LOGIN_WITH_CODE. loadConfig copies the application id into the config's client id and runs
 * PlaylistLoadCoroutine on the request's scope. Its result goes to LoginStepper, and errors go to
 * LoginCallbackC.
 */
package com.dorvobex.purplesdk.sdkrequest

import com.dorvobex.purplesdk.sdkmodels.VpnModel
import io.device.neun.LoginConfig
import io.device.neun.SdkCallback
import io.device.neun.SyncRequest
import java.io.InputStream

class InitCallback12_1(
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
        psLoginRequest.loadConfig(response, builder) { LoginStepper(psLoginRequest, psLoginRequest.credentials).invoke(it) }
    }

    override fun onSdkCategory(categories: ArrayList<*>) {

    }

    override fun onSdkResponseInInputStream(inputStream: InputStream) {

    }


}
