package io.device.neun;

/** Stand-in: the device-discovery SDK's choice of the address that its mDNS client works on (d): this machine's loopback, as nothing outside it is reached. */
public final class NetworkAddress {
    private NetworkAddress() {}

    public static String d() {
        return "127.0.0.1";
    }
}
