package io.device.neun;

/** Stand-in: the obfuscated mDNS service event of the device-discovery SDK: the service's name and its resolved record (e). */
public interface j6a {
    String getName();

    n6a e();
}
