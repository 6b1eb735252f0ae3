package io.device.neun;

/** Stand-in: the device-discovery SDK's explorer of the local network, whose service exchanges the state tracker follows; the SDK's files call nothing beyond the explorer's members. */
public interface LocalExplorer extends DiscoveryConfig {
}
