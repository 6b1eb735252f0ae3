package io.device.neun;

/** Stand-in: a member-less marker annotation of unidentified libraries (ConfigManager, StringUtils). */
public @interface InternalApi {}
