/*
 * Handles the panel's answers for both QR code login and QR code registration, since init uses
 * this callback for both types. Errors go to LoginCallbackC, and the other events do nothing.
 */
package com.dorvobex.purplesdk.sdkrequest

import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdkmodels.VpnModel
import io.device.neun.LoginConfig
import io.device.neun.SdkCallback
import io.device.neun.SyncRequest
import java.io.InputStream

class InitCallback20_1(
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

    /**
     * A registration answer goes to LoginResultTransformer without being parsed. A QR code login
     * answer goes, with the config, to LoginSuspendB, the same step that InitCallback10_1_1 uses
     * for a plain code login.
     */
    override fun onSdkResponse(response: Any) {
        // A registration answers with the device's code, which the app shows as a QR code.
        if (builder.loginType == PSLoginType.QR_CODE_REGISTER) LoginResultTransformer(psLoginRequest, psLoginRequest.credentials).invoke(response)
        else LoginSuspendB(psLoginRequest, psLoginRequest.credentials).invoke(response, builder)
    }

    override fun onSdkCategory(categories: ArrayList<*>) {

    }

    override fun onSdkResponseInInputStream(inputStream: InputStream) {

    }
}
