package io.device.neun;

/** Stand-in: the obfuscated name of an explorer in the device-discovery SDK's discovery files (L = its id). */
public interface ea3 extends DiscoveryConfig {
    default String L() {
        return getId();
    }
}
