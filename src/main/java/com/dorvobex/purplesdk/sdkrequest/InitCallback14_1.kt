package com.dorvobex.purplesdk.sdkrequest

import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdkmodels.VpnModel
import io.device.neun.LoginConfig
import io.device.neun.SdkCallback
import io.device.neun.SyncRequest
import java.io.InputStream

/**
 * Holds one request and config for its lifetime. onSdkResponse receives Any, so handlers must test
 * the runtime type before casting.
 */
class InitCallback14_1(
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
        // A user id registration only answers; the line that the panel names for a user id and PIN
        // (or for a login with code) is logged in to on its server.
        if (builder.loginType == PSLoginType.USER_ID_PIN_REGISTER) {
            LoginResultValidator(psLoginRequest, psLoginRequest.credentials).invoke(response)
        } else {
            val livetv = psLoginRequest.codeData(response)?.serverInfo?.livetv
            if (livetv == null) LoginTask(psLoginRequest, psLoginRequest.credentials).invoke(null)
            else LoginTripleCallback(psLoginRequest, psLoginRequest.credentials).invoke(livetv.url, livetv.username, livetv.password)
        }
    }

    override fun onSdkCategory(categories: ArrayList<*>) {

    }

    override fun onSdkResponseInInputStream(inputStream: InputStream) {

    }

}
