package com.dorvobex.purplesdk.sdkrequest;

import com.dorvobex.purplesdk.sdkmodels.PSError;

import kotlin.jvm.functions.Function1;

public abstract class RequestErrorHandler {

    /**
     * Static, so it keeps no state. Everything arrives through its three parameters: the failure
     * and the server's status code go to block as one PSError.
     */
    public static void deliverError(Throwable thrownError, int statusCode, Function1 block) {
        block.invoke(new PSError(thrownError, statusCode));
    }
}
