package io.device.neun;

import java.io.IOException;

/** Stand-in: the device-discovery SDK's mechanism that writes a discovered service endpoint as a string on the wire (a) and reads it back (b). */
public interface ConnectionConfig {
    String a(DiscoveredServiceInfo endpoint) throws IOException;

    DiscoveredServiceInfo b(String text) throws IOException;
}
