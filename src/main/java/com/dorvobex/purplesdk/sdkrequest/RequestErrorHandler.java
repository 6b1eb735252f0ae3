package com.dorvobex.purplesdk.sdkrequest;

import io.device.neun.y74;

public abstract class RequestErrorHandler {

    /**
     * Static and native, so it keeps no state. Everything arrives through its three parameters.
     */
    public static native void a(Throwable thrownError, int statusCode, y74 block);
}
