/*
 * Handles the player API answer of a plain Xtream login, which init sends when the config has a
 * server and the type is not OneStream. saveLogin stores the answer on the request's scope. It
 * then passes the outcome to LoginCredentialsCallback along with the config's username and
 * password. Errors go to LoginCallbackC.
 */
package com.dorvobex.purplesdk.sdkrequest

import com.dorvobex.purplesdk.sdkmodels.VpnModel
import io.device.neun.LoginConfig
import io.device.neun.SdkCallback
import io.device.neun.SyncRequest
import java.io.InputStream

class InitCallback1_1(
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
        psLoginRequest.saveLogin(response, builder) { LoginCredentialsCallback(psLoginRequest, psLoginRequest.credentials, builder.username, builder.password).invoke(it) }
    }

    override fun onSdkCategory(categories: ArrayList<*>) {

    }

    override fun onSdkResponseInInputStream(inputStream: InputStream) {

    }


}
