package io.device.neun;

/** Stand-in: the device-discovery SDK's type of a transport channel (Wi-Fi, Bluetooth, ...): its id and whether devices can be discovered on it. */
public interface CommunicationChannel {
    String getCommunicationChannelId();

    boolean isDiscoverable();
}
