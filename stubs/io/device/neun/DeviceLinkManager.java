package io.device.neun;

import android.content.Context;

/** Stand-in: the device-discovery SDK's link manager, which keeps this device linked with the devices of the same account through the cloud; this build links no device, so starting and stopping it does nothing. */
public class DeviceLinkManager implements LinkManager {
    public DeviceLinkManager(Context context) {
    }

    public void start() {
    }

    public void stop() {
    }
}
