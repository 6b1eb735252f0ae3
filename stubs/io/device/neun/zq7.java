package io.device.neun;

/** Stand-in: an obfuscated name of a nullable annotation in the device-discovery SDK (a renamed library annotation). */
public @interface zq7 {}
