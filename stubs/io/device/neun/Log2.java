package io.device.neun;

import android.util.Log;

/** Stand-in: the device-discovery SDK's log facade, with the members that its built files call; each hands on to android.util.Log. */
public final class Log2 {
    private Log2() {}

    public static void logMessage(String tag, String message) {
        Log.i(tag, message);
    }
}
