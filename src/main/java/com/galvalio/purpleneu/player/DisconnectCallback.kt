package com.galvalio.purpleneu.player

import com.galvalio.purpleneu.utils.CastUtils
import io.device.neun.AppLogger
import io.device.neun.ResultListener
import io.device.neun.ServiceError

class DisconnectCallback() : ResultListener<Any> {
        /**
         * Clearing launchSession lets a later cast open a new session; on error it is left set.
         */
        override fun onSuccess(value: Any?) {
            CastUtils.launchSession = null
        }

        override fun onError(error: ServiceError?) {
            AppLogger.e("TAG", "disConnectDevice: called onError")
            AppLogger.e("TAG", "onError: ")
        }
    }
