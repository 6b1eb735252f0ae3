package io.device.neun;

/** Stand-in: the log entry of the PinLog logging copies that ItemStore holds; no member is called. */
public interface LogEntry {}
