/*
 * Handles the answer of a OneStream server's own login, which init and xstreamLogin send for the
 * ONESTREAM type. The token is read from the answer first. Then saveLogin stores the answer on the
 * request's scope and passes the outcome to LoginWithCredentials. Errors go to LoginCallbackC.
 */
package com.dorvobex.purplesdk.sdkrequest

import com.dorvobex.purplesdk.sdkmodels.VpnModel
import io.device.neun.LoginConfig
import io.device.neun.SdkCallback
import io.device.neun.SyncRequest
import java.io.InputStream

class InitCallback2_1_1(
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
        // The OneStream login's token goes with the saved connection; the fetches take it.
        builder.codeModeToken = psLoginRequest.oneStreamToken(response)
        // codeModeToken is null when the answer has no user_info.token. Note that
        // LoginWithCredentials takes the password before the username.
        psLoginRequest.saveLogin(response, builder) { LoginWithCredentials(psLoginRequest, psLoginRequest.credentials, builder.password, builder.username).invoke(it) }
    }



    override fun onSdkCategory(categories: ArrayList<*>) {

    }

    override fun onSdkResponseInInputStream(inputStream: InputStream) {

    }


}
