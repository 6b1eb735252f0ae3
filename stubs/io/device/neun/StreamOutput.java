package io.device.neun;

/** Stand-in: the output callback of an unidentified library that StreamHandler registers; no member is called. */
public interface StreamOutput {}
