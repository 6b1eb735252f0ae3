package io.device.neun;

/** Stand-in: the device-discovery SDK's entry of a service that an installed app hosts and that the registrar starts on demand: its id, package, and start. */
public interface DiscoveredEntry {
    String getId();

    String getPackageName();

    void start();
}
