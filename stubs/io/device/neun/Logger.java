package io.device.neun;

/** Stand-in: the logger of the PinLog logging copies; LogSink takes its level. */
public final class Logger {
    private Logger() {}

    public enum LogLevel {}
}
