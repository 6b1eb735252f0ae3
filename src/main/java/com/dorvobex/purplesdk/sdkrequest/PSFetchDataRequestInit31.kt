/*
 * Forwards SdkCallback events to the owning fetch request's executor without changing them. Tokens
 * go to getTokenFromSdk, and input-stream responses are dropped. Its forwarding matches the
 * anonymous callback built in PSFetchDataRequest.init, so either can serve as the executor's event
 * source.
 */
package com.dorvobex.purplesdk.sdkrequest

import com.dorvobex.purplesdk.sdkmodels.VpnModel
import io.device.neun.SdkCallback
import io.device.neun.SyncRequest
import java.io.InputStream

class PSFetchDataRequestInit31(private val owner : PSFetchDataRequest) : SdkCallback{
    override fun onSdkResponseInInputStream(inputStream: InputStream) {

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
