package io.device.neun;

/** Stand-in: an unidentified server library's output, to which a RequestFilter writes messages; no member is called. */
public interface OutputTarget {}
