package io.device.neun;

/** Stand-in: the device-discovery SDK's public view of a discovered device, with its serial number. */
public interface DeviceInfo {
    String getSerialNumber();
}
