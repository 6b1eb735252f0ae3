package com.pelberix.sdk.utils;

import android.util.Log;

/**
 * Stand-in (part of the Massive SDK, see com.pelberix.sdk.MassiveClient): its logger, handing on
 * to android.util.Log.
 */
public final class Logger {
    private Logger() {}

    public static void e(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
