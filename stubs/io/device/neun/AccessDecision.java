package io.device.neun;

/** Stand-in: the device-discovery SDK's answer of a service to a connection over a channel; the built files name only the default. */
public enum AccessDecision {
    DEFAULT
}
