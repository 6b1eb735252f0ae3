/*
 * Handles the result of a Connect SDK command: success clears the shared CastUtils.launchSession,
 * while an error only logs and leaves that session as it was.
 */
package com.galvalio.purpleneu.player

import com.galvalio.purpleneu.utils.CastUtils
import com.connectsdk.service.command.ServiceCommandError
import io.device.neun.AppLogger
import com.connectsdk.service.capability.listeners.ResponseListener

class CastSessionCallback : ResponseListener<Any?> {

    override fun onSuccess(result: Any?) {
        CastUtils.launchSession = null
    }

    override fun onError(error: ServiceCommandError?) {
        AppLogger.e("TAG", "disConnectDevice: called onError", )
        AppLogger.e("TAG", "onError: ", )

    }
}
