package io.device.neun;

import android.util.Log;

/** Stand-in: Bugsnag's client (a cloud error-reporting service, not rebuilt) under its obfuscated name: U reports an error with its callback's message to the device log and sends nothing. */
public class ry0 {
    public void U(Throwable error, uza callback) {
        Log.w("Bugsnag", callback.message, error);
    }
}
