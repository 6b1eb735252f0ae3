package com.dorvobex.purplesdk.sdkmodels

/**
 * errorCode stays -1 unless a code is given, and t may be null.
 */
data class PSError( val t: Throwable? = null,
 val errorCode: Int=-1
) {
    /** An error that the SDK finds itself, with its code and what went wrong. */
    constructor(errorCode: Int, message: String) : this(Throwable(message), errorCode)
}
