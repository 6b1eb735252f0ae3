package io.device.neun;

/** Stand-in: the stream description of an unidentified library that StreamProvider returns; no member is called. */
public interface StreamInfo {}
