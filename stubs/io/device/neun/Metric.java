package io.device.neun;

/** Stand-in: the device-discovery SDK's marker type of a platform feature, which the platform keeps in a registry by its class. */
public interface Metric {
}
