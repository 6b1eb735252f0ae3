package io.device.neun;

import androidx.annotation.Nullable;

/**
 * Session utilities for workers.
 */
public final class SessionUtils {
    /**
     * Always returns {@code null}.
     *
     * @param workerSession The worker session
     */
    @Nullable
    public static byte[] fetchBytes(WorkerSessions.Session workerSession) {
        // Marked nullable and null on every call, so callers must always handle the null case.
        return null;
    }

    /**
     * Always returns {@code null}.
     *
     * @param workerSession The worker session
     */
    @Nullable
    public static RecordedResponse fetchResponse(WorkerSessions.Session workerSession) {
        // Like fetchBytes, null is the only possible result.
        return null;
    }

    /**
     * Does nothing.
     *
     * @param workerSession The session
     * @param connection The connection
     */
    public static void attach(WorkerSessions.Session workerSession, Connections.Connection connection) {
    }
}
