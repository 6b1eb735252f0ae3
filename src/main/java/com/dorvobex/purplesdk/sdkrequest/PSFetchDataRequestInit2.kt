package com.dorvobex.purplesdk.sdkrequest

import com.dorvobex.purplesdk.sdkmodels.PSError
import io.device.neun.CompletionListener
import io.device.neun.LoadState

/**
 * Hears how the guide load of its PSFetchDataRequest ends (a LoadState ordinal): the stored
 * programme count goes to the success listener, a failure to the error listener.
 */
class PSFetchDataRequestInit2(private val owner : PSFetchDataRequest) : CompletionListener{
    override fun onComplete(status: Int) {
        when (LoadState.values()[status]) {
            LoadState.RUNNING -> {}
            LoadState.COMPLETED -> FetchDataCallback(owner).invoke(owner.epgCount())
            LoadState.FAILED -> FetchDataCallbackB(owner).invoke(PSError(IllegalStateException("The guide could not be loaded")))
        }
    }
}
