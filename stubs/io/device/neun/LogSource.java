package io.device.neun;

/** Stand-in: PinLog's source of a log entry (not served); no member is called. */
public interface LogSource {}
