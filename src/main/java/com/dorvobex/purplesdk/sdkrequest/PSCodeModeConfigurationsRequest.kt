/*
 * Copies the code-mode session held by the injected ConnectionManager2 into a new
 * PSCodeModeConfigurations on each init call.
 */
package com.dorvobex.purplesdk.sdkrequest

import com.dorvobex.purplesdk.sdknums.PSCodeModeConfigurations
import io.device.neun.ConnectionManager2
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PSCodeModeConfigurationsRequest: KoinComponent {
    private val psData: ConnectionManager2 by inject()

    fun init(): PSCodeModeConfigurations {

        // Fields are read when init runs, so a session id, message code, URL or VPN server written
        // later by PSDbRequest appears only in a later snapshot.
        return PSCodeModeConfigurations(
            serverTimeInMilliSeconds = psData.serverTime,
            currentMessageCode = psData.keyMessageCode,
            internalExpiryDate = psData.internalExpiryDate,
            requestUrlCode = psData.requestUrlSession,
            internalApplicationId = psData.internalApplicationId,
            applicationId = psData.clientId,
            sUrlCodeKey = psData.sUrlCodeKey,
            vpnSeed = psData.vpnChanges,
            onlySdkSessionId = psData.onlySdkSessionId,
            sdkSeed = psData.sdkSeed
        )
    }
}
