package io.device.neun;

/** Stand-in: the device-discovery SDK's manager of this device's links to other devices; the SDK's files call none of its members. */
public interface LinkManager {
}
