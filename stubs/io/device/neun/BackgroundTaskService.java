package io.device.neun;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** Stand-in: Bugsnag's background task service (not served), which LazyGroup hands its values to: runs each submitted task on one background thread, in order. */
public class BackgroundTaskService {
    private final ExecutorService executor = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "bg-task");
        thread.setDaemon(true);
        return thread;
    });

    public Future<?> submit(TaskType taskType, Runnable task) { return executor.submit(task); }
}
