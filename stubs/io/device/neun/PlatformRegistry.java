package io.device.neun;

import android.content.Context;

/** Stand-in: the device-discovery SDK's binding to the platform service that its core runs on the device; this build has no such service, so registering fails and the SDK does not start. */
public final class PlatformRegistry {
    private PlatformRegistry() {}

    public static boolean register(Context context, PlatformListener listener) {
        return false;
    }

    public static void unregister(PlatformListener listener) {
    }
}
