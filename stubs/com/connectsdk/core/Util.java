package com.connectsdk.core;

import android.os.Handler;
import android.os.Looper;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;

/** Stand-in for Connect SDK's Util (served by no registry): its log tag, and the answers to commands, given to their listener on the main thread. */
public final class Util {
    public static final String T = "Connect SDK";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Util() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void postSuccess(ResponseListener listener, Object result) {
        if (listener != null) {
            MAIN.post(() -> listener.onSuccess(result));
        }
    }

    public static void postError(ResponseListener<?> listener, ServiceCommandError error) {
        if (listener != null) {
            MAIN.post(() -> listener.onError(error));
        }
    }
}
