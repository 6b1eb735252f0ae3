package io.device.neun;

/** Stand-in: the device-discovery SDK's platform feature of support tools; the SDK's files call none of its members. */
public interface SupportFeature extends Metric {
}
