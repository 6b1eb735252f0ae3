package io.device.neun;

/** Stand-in: the worker sessions of an unidentified library that SessionUtils takes; no member is called. */
public final class WorkerSessions {
    private WorkerSessions() {}

    public interface Session {}
}
