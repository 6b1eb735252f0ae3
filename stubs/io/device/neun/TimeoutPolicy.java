package io.device.neun;

/** Stand-in: the device-discovery SDK's policy of a timeout, in ms. */
public interface TimeoutPolicy {
    int getTimeout();
}
