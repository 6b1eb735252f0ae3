package com.dorvobex.purplesdk.sdkmodels

/**
 * errorCode stays -1 unless a code is given, and t may be null.
 */
data class PSError( val t: Throwable? = null,
 val errorCode: Int=-1
)
