package io.device.neun;

/** Stand-in: the device-discovery SDK's check of an incoming connection's device, which answers an HTTP status (200 lets it in). */
public interface DeviceAuthorizer {
    int authorize(String serviceId, String deviceUuid, String deviceName, String deviceType);
}
