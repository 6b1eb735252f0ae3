package io.device.neun;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** Stand-in: Bugsnag's background task service (not served): runs each submitted task on its own background thread, in order (LazyGroup). */
public class BackgroundTaskService {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public Future<?> submit(TaskType taskType, Runnable task) { return executor.submit(task); }
}
