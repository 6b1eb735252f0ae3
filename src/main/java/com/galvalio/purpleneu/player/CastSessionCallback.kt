package com.galvalio.purpleneu.player

import com.galvalio.purpleneu.utils.CastUtils
import io.device.neun.ErrorInfo
import io.device.neun.AppLogger
import io.device.neun.ResultCallback

class CastSessionCallback : ResultCallback<Any?> {

    override fun onSuccess(result: Any?) {
        // The shared launch session is cleared only on success; onError below only logs and leaves
        // it set.
        CastUtils.launchSession = null
    }

    override fun onError(error: ErrorInfo?) {
        AppLogger.e("TAG", "disConnectDevice: called onError", )
        AppLogger.e("TAG", "onError: ", )

    }
}
