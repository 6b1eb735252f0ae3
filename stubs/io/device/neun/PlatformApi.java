package io.device.neun;

/** Stand-in: the device-discovery SDK's public access to the platform; the SDK's files call none of its members. */
public interface PlatformApi {
}
