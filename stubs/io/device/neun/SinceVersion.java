package io.device.neun;

/** Stand-in: the renamed name of kotlin's SinceKotlin annotation (the version that a member came in). */
public @interface SinceVersion { String version(); }
