package io.device.neun;

/** Stand-in: an obfuscated name of a not-null annotation in the device-discovery SDK (a renamed library annotation). */
public @interface no7 {}
