package com.dorvobex.purplesdk.sdkrequest

import io.device.neun.CompletionListener

/**
 * Keeps its owning PSFetchDataRequest for as long as this listener lives.
 */
class PSFetchDataRequestInit2(private val owner : PSFetchDataRequest) : CompletionListener{
    override fun onComplete(status: Int) {
    }
}
