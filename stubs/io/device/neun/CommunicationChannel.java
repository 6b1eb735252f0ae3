package io.device.neun;

/** Stand-in: the device-discovery SDK's type of a transport channel (Wi-Fi, Bluetooth, ...); the SDK's built files call none of its members. */
public interface CommunicationChannel {
}
