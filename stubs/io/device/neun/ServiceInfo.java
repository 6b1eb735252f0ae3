package io.device.neun;

import java.util.HashMap;
import java.util.Map;

/** Stand-in: the obfuscated name of the mDNS service record (JmDNS's ServiceInfo) in the device-discovery SDK: p makes one from its type, name, subtype, port, weight, priority and text properties; L is its qualified name. */
public class ServiceInfo {
    public final String type;
    public final String name;
    public final String subtype;
    public final int port;
    public final Map<String, String> properties;

    public ServiceInfo(String type, String name, String subtype, int port, Map<String, String> properties) {
        this.type = type;
        this.name = name;
        this.subtype = subtype;
        this.port = port;
        this.properties = new HashMap<>(properties);
    }

    public static ServiceInfo p(String type, String name, String subtype, int port, int weight, int priority, Map<String, String> properties) {
        return new ServiceInfo(type, name, subtype, port, properties);
    }

    public String L() {
        return name + "." + type;
    }
}
