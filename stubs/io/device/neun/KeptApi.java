package io.device.neun;

/** Stand-in: a member-less keep marker annotation of an unidentified library that ConfigManager carries. */
public @interface KeptApi {}
