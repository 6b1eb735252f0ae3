package io.device.neun;

/** Stand-in: the call type of an unidentified library that ResponseCallback reports on; no member is called. */
public interface ApiCall<T> {}
