package io.device.neun;

/** Stand-in: PinLog's kind of a log entry (not served); no member is called. */
public interface LogKind {}
