package io.device.neun;

/** Stand-in: PinLog's log entry (a logging library that no registry serves), as LogRecord implements it and ItemStore holds it: what was logged, where, how severe and when. */
public interface LogEntry {
    LogSource getSource();

    Object[] getArgs();

    LogSeverity getSeverity();

    String getErrorCode();

    long getTimestamp();

    String getTag();

    Throwable getThrowable();

    String getMessage();
}
