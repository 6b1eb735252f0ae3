/*
 * Declares the chainable listener setters for fetch builders: one listener gets a PSError, the
 * other a status Int.
 */
package com.dorvobex.purplesdk.sdkrequest

import com.dorvobex.purplesdk.sdkmodels.PSError

interface PSFetchDataRequestBuilder {
    fun onError(listener: ((error: PSError) -> Unit)): PSFetchDataRequestBuilder

    fun onResponse(listener: ((status: Int) -> Unit)): PSFetchDataRequestBuilder
}
