package io.device.neun;

/** Stand-in: the error handler base of an unidentified library that NeverRetryHandler extends: it keeps its config and asks isRetryable. */
public abstract class BaseErrorHandler {
    public final ErrorHandlerConfig config;

    public BaseErrorHandler(ErrorHandlerConfig config) { this.config = config; }

    public abstract boolean isRetryable(Throwable error);
}
