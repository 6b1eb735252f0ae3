package com.dorvobex.purplesdk.sdkrequest

import com.dorvobex.purplesdk.sdkmodels.PSError

/**
 * Every method returns the builder so calls can be chained.
 */
interface PSAuthRequestBuilder {

    /** Return the api auth response */
    fun onResponse(listener: (Int) -> Unit): PSAuthRequestBuilder

    /** Receive the error which occurred during api process */
    fun onError(listener: (PSError) -> Unit): PSAuthRequestBuilder
}
