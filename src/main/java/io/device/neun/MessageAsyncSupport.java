/*
 * Reads and sets a message's asynchronous flag through a nested helper class. On API 22 and later
 * the helper is called directly. Below that, each method calls the helper inside a try block and,
 * on the first NoSuchMethodError, clears its own static flag so later calls skip the attempt.
 */
package io.device.neun;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Message;
import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

public final class MessageAsyncSupport {
    public static boolean asyncSetSupported = true;
    public static boolean asyncGetSupported = true;

    @SuppressLint({"NewApi"})
    public static boolean isAsync(@NonNull Message message) {
        if (Build.VERSION.SDK_INT >= 22) {
            return Api22Impl.isAsynchronous(message);
        }
        if (asyncGetSupported) {
            try {
                return Api22Impl.isAsynchronous(message);
            } catch (NoSuchMethodError e) {
                // Cleared after the first missing-method error, so later calls on this device
                // return false without trying again.
                asyncGetSupported = false;
            }
        }
        return false;
    }

    @SuppressLint({"NewApi"})
    public static void setAsync(@NonNull Message message, boolean async) {
        if (Build.VERSION.SDK_INT >= 22) {
            Api22Impl.setAsynchronous(message, async);
            return;
        }
        if (asyncSetSupported) {
            try {
                Api22Impl.setAsynchronous(message, async);
            } catch (NoSuchMethodError e) {
                // Once this flag is cleared, later set calls do nothing.
                asyncSetSupported = false;
            }
        }
    }

    @RequiresApi(22)
    public static class Api22Impl {
        @DoNotInline
        public static boolean isAsynchronous(Message message) {
            return message.isAsynchronous();
        }

        @DoNotInline
        public static void setAsynchronous(Message message, boolean async) {
            message.setAsynchronous(async);
        }
    }
}
