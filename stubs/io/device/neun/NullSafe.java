package io.device.neun;

/** Stand-in: a member-less nullness marker annotation of an unidentified library that StringUtils carries. */
public @interface NullSafe {}
