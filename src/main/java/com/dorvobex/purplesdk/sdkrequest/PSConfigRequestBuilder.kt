package com.dorvobex.purplesdk.sdkrequest

import com.dorvobex.purplesdk.sdkmodels.ConfigModel
import com.dorvobex.purplesdk.sdkmodels.PSError

/**
 * Contract for config requests; every method returns the builder so calls chain, and nothing is
 * sent until execute is called on ConfigRequestBuilder.
 */
interface PSConfigRequestBuilder {
    /** Set the application id */
    fun setApplicationId(applicationId: String): PSConfigRequestBuilder

    /** Return the config api data */
    fun onResponse(listener: (ConfigModel) -> Unit): PSConfigRequestBuilder

    /** Set the firebase app name */
    fun setFirebaseAppName(firebaseAppName: String): PSConfigRequestBuilder

    /** Set whether we are in debugging mode */
    fun setIsDebug(isDebug: Boolean): PSConfigRequestBuilder

    /** Set the app code */
    fun setAppCode(appCode: String): PSConfigRequestBuilder

    /** Receive the error which occurred during api process */
    fun onError(listener: (PSError) -> Unit): PSConfigRequestBuilder
}
