package io.device.neun;

/** Stand-in: the platform's support feature, which offers nothing in this build. */
public class SupportFeatureImpl implements SupportFeature {
}
