package io.device.neun;

/** Stand-in: the request of an unidentified library that LongReader reads; no member is called. */
public interface ReadRequest {}
