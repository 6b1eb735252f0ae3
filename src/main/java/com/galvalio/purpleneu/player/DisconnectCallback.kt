/*
 * Connect SDK response listener for a disconnect request, where success clears the shared cast
 * launch session.
 */
package com.galvalio.purpleneu.player

import com.galvalio.purpleneu.utils.CastUtils
import io.device.neun.AppLogger
import com.connectsdk.service.capability.listeners.ResponseListener
import com.connectsdk.service.command.ServiceCommandError

class DisconnectCallback() : ResponseListener<Any> {
        override fun onSuccess(value: Any?) {
            CastUtils.launchSession = null
        }

        /**
         * On error it only logs, so CastUtils.launchSession is left as it was.
         */
        override fun onError(error: ServiceCommandError?) {
            AppLogger.e("TAG", "disConnectDevice: called onError")
            AppLogger.e("TAG", "onError: ")
        }
    }
