package io.device.neun;

import java.util.Map;

/** Stand-in: the obfuscated name of a resolved mDNS service record in the device-discovery SDK's discovery files. */
public class n6a extends ServiceInfo {
    public n6a(String type, String name, String subtype, int port, Map<String, String> properties) {
        super(type, name, subtype, port, properties);
    }
}
