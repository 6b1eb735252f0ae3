package io.device.neun;

/** Stand-in: the obfuscated name of the service description struct in the device-discovery SDK's discovery files. */
public class kc2 extends Description {
}
