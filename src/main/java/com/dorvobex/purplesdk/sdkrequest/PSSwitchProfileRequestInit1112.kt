/*
 * Forwards every SdkCallback event, including input-stream responses, unchanged to the executor of
 * the owning switch-profile request. Only the token event is renamed, going to getTokenFromSdk. It
 * does no work of its own, so the executor alone decides what each event means.
 */
package com.dorvobex.purplesdk.sdkrequest

import com.dorvobex.purplesdk.sdkmodels.VpnModel
import io.device.neun.LoginConfig
import io.device.neun.SdkCallback
import io.device.neun.SyncRequest
import java.io.InputStream

class PSSwitchProfileRequestInit1112(private val owner : PSSwitchProfileRequest,
                                     private val builder: LoginConfig) : SdkCallback{
    override fun onSdkResponseInInputStream(inputStream: InputStream) {
        owner.psApiRepository.onSdkResponseInInputStream(inputStream)
    }

    override fun onSdkResponse(response: Any?) {
        owner.psApiRepository.onSdkResponse(response)
    }

    override fun onSdkVpnResponse(vpnModel: VpnModel) {
        owner.psApiRepository.onSdkVpnResponse(vpnModel)
    }

    override fun onSdkError(ex: Throwable) {
        owner.psApiRepository.onSdkError(ex)
    }

    override fun onSdkResponseWithDns(response: Any?, syncRequest: SyncRequest) {
        owner.psApiRepository.onSdkResponseWithDns(response, syncRequest)
    }

    override fun onSdkToken(token: String) {
        owner.psApiRepository.getTokenFromSdk(token)
    }

    override fun onSdkCategory(cat: ArrayList<*>?) {
        owner.psApiRepository.onSdkCategory(cat)
    }
}
