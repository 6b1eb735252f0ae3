/*
 * Hears the config sync started by PSConfigRequest.init, which installs it as the repository
 * callback. An error runs ConfigTask and a response runs ConfigTask2, each for the same config
 * request. The other events have no effect.
 */
package com.dorvobex.purplesdk.sdkrequest

import com.dorvobex.purplesdk.sdkmodels.VpnModel
import io.device.neun.ConnectionOptions2
import io.device.neun.SdkCallback
import io.device.neun.SyncRequest
import java.io.InputStream

internal class PSConfigRequestInitCallback11
constructor(private val configRequest: PSConfigRequest, val builder: ConnectionOptions2): SdkCallback {
    override fun onSdkCategory(p0: ArrayList<*>) {
    }

    override fun onSdkError(p0: Throwable) {
        ConfigTask(configRequest).invoke()
    }

    override fun onSdkResponse(p0: Any) {
        ConfigTask2(configRequest).invoke()
    }

    override fun onSdkResponseInInputStream(p0: InputStream) {
    }

    override fun onSdkResponseWithDns(p0: Any, p1: SyncRequest) {
    }

    override fun onSdkToken(p0: String) {
    }

    override fun onSdkVpnResponse(p0: VpnModel) {
    }
}
