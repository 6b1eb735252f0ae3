package io.device.neun;

/** Stand-in: the device-discovery SDK's bridge to the platform service, which it pauses when the platform is not ready and releases on shut down; this build's bridge holds nothing. */
public class PlatformBridge implements PlatformApi {
    public void pause() {
    }

    public void release() {
    }
}
