package io.device.neun;

/** Stand-in: the recorded response of an unidentified library that SessionUtils returns; no member is called. */
public interface RecordedResponse {}
