package io.device.neun;

/** Stand-in: the input type of an unidentified library that StreamHandler reads; no member is called. */
public interface StreamInput {}
