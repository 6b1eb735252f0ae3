/*
 * Mutable holder for one log entry. It exposes source, severity, error code, tag, timestamp,
 * message, arguments and throwable through the LogEntry interface, and has setters for filling
 * each field in.
 */
package io.device.neun;

public class LogRecord implements LogEntry {
    public LogSource source;
    public LogKind kind;
    public LogSeverity severity;
    public String errorCode;
    public Object[] args;
    public String tag;
    public long timestamp;
    public String message;
    public Throwable throwable;

    @Override
    public LogSource getSource() {
        return this.source;
    }

    @Override
    public Object[] getArgs() {
        return this.args;
    }

    @Override
    public LogSeverity getSeverity() {
        return this.severity;
    }

    @Override
    public String getErrorCode() {
        return this.errorCode;
    }

    @Override
    public long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public String getTag() {
        return this.tag;
    }

    @Override
    public Throwable getThrowable() {
        return this.throwable;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    /**
     * Not among the overridden interface methods, so kind is reachable only through this class.
     */
    public LogKind getKind() {
        return this.kind;
    }

    /**
     * Stores the array reference as given, so later changes to the caller's array show up here.
     */
    public void setArgs(Object[] args) {
        this.args = args;
    }

    public void setSource(LogSource source) {
        this.source = source;
    }

    public void setKind(LogKind kind) {
        this.kind = kind;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setSeverity(LogSeverity severity) {
        this.severity = severity;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
