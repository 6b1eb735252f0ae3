package io.device.neun;

import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** Stand-in: an unidentified library's background task service: one thread for each kind of task, run in order. */
public class BackgroundTaskService {
    private final Map<TaskType, ExecutorService> executors = new EnumMap<>(TaskType.class);

    public synchronized Future<?> submit(TaskType type, Runnable task) {
        ExecutorService executor = executors.get(type);
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor(runnable -> {
                Thread thread = new Thread(runnable, "bg-" + type.name().toLowerCase());
                thread.setDaemon(true);
                return thread;
            });
            executors.put(type, executor);
        }
        return executor.submit(task);
    }
}
