package io.device.neun;

/** Stand-in: the request type of unidentified libraries that Interceptor and StateListener take; no member is called. */
public interface Request {}
