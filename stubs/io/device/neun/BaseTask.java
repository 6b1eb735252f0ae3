package io.device.neun;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in: the Cast framework's media task of RemoteMediaClient (not served) under a renamed name:
 * one request with its own id (getTaskId, shrunk d) on the client; execute sends it, through load
 * where a task gives that.
 */
public abstract class BaseTask {
    private static final AtomicLong NEXT_ID = new AtomicLong();

    public final Channel client;
    public final boolean quiet;
    public final long taskId = NEXT_ID.incrementAndGet();

    public BaseTask(Channel client, boolean quiet) {
        this.client = client;
        this.quiet = quiet;
    }

    public long getTaskId() {
        return taskId;
    }

    public long d() {
        return taskId;
    }

    public void execute() throws TaskException {
        try {
            load();
        } catch (kmd e) {
            throw new TaskException(e);
        }
    }

    public void load() throws kmd {
        throw new kmd();
    }
}
