package io.device.neun;

/** Stand-in: PinLog's severity of a log entry (not served); no member is called. */
public interface LogSeverity {}
