package io.device.neun;

/** Stand-in: the device-discovery SDK's public control of connections through the platform; the SDK's files call none of its members. */
public interface PlatformController {
}
