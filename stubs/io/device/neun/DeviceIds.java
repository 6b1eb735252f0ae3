package io.device.neun;

import android.content.Context;
import java.util.UUID;

/** Stand-in: the device-discovery SDK's maker of this device's uuid: a random one, which the platform then keeps. */
public final class DeviceIds {
    private DeviceIds() {}

    public static String createUuid(Context context) {
        return UUID.randomUUID().toString();
    }
}
