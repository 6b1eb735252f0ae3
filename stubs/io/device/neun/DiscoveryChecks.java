package io.device.neun;

/** Stand-in: the device-discovery SDK's symmetric discovery, which would make this device known to a remote device before a retried connection; this build discovers no device, so it never makes a retry worth it. */
public final class DiscoveryChecks {
    private DiscoveryChecks() {}

    public static boolean isSymmetric(Device device, String channel) {
        return false;
    }
}
