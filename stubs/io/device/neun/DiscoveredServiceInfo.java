package io.device.neun;

/** Stand-in: the device-discovery SDK's public view of a discovered service, with the members that its files call (c = service id, g = the service's type). */
public interface DiscoveredServiceInfo {
    String c();

    String g();
}
