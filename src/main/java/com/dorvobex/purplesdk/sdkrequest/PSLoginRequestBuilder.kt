/*
 * Declares the chainable setters of login-style builders: marking a profile as default, plus an
 * error listener and a status listener.
 */
package com.dorvobex.purplesdk.sdkrequest

import com.dorvobex.purplesdk.sdkmodels.PSError

interface PSLoginRequestBuilder {
    fun setAsDefaultProfile(): PSLoginRequestBuilder

    fun onError(listener: ((error: PSError) -> Unit)): PSLoginRequestBuilder

    fun onResponse(listener: ((status: Int) -> Unit)): PSLoginRequestBuilder
}
