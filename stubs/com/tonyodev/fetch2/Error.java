package com.tonyodev.fetch2;

/**
 * Stand-in for Fetch2's Error (served by no registry): why a download failed, with the exception
 * behind the last failure of that kind.
 */
public enum Error {
    NONE,
    UNKNOWN,
    CONNECTION_TIMED_OUT,
    REQUEST_NOT_SUCCESSFUL;

    private Throwable throwable;

    public Throwable getThrowable() {
        return throwable;
    }

    Error with(Throwable throwable) {
        this.throwable = throwable;
        return this;
    }
}
