package io.device.neun;

/** Stand-in: the obfuscated mDNS resolver of the device-discovery SDK (h = ask to resolve a service of a type, by name, in a domain). */
public interface nhb {
    void h(String type, String serviceName, String domain);
}
