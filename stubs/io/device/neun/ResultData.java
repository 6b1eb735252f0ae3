package io.device.neun;

/** Stand-in: the result type of an unidentified library that ResultObserver receives; no member is called. */
public interface ResultData {}
