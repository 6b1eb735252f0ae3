package io.device.neun;

/** Stand-in: the device-discovery SDK's platform component that tells whether an app may offer system services; no component of this build provides it. */
public interface FeatureGate extends Metric {
    boolean isEnabled(String appId);
}
