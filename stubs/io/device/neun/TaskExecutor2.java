package io.device.neun;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/** Stand-in: the device-discovery SDK's shared background executor, with the members that its files call (t = execute): one cached pool runs the tasks, a scheduler the delayed ones. */
public final class TaskExecutor2 {
    private static final ExecutorService POOL = Executors.newCachedThreadPool(daemon("TaskExecutor2"));
    private static final ScheduledExecutorService SCHEDULER = Executors.newSingleThreadScheduledExecutor(daemon("TaskExecutor2_delayed"));

    private TaskExecutor2() {}

    public static void execute(String name, Runnable task) {
        POOL.execute(task);
    }

    public static void t(String name, Runnable task) {
        execute(name, task);
    }

    public static void runAsync(String name, Runnable task) {
        execute(name, task);
    }

    public static Future<?> submit(String name, Runnable task) {
        return POOL.submit(task);
    }

    public static void executeDelayed(String name, Runnable task, long delayMs) {
        SCHEDULER.schedule(() -> execute(name, task), delayMs, TimeUnit.MILLISECONDS);
    }

    /** An executor of its own that runs one task at a time, in order. */
    public static ExecutorService createExecutor(String name) {
        return Executors.newSingleThreadExecutor(daemon(name));
    }

    /** Daemon threads under the name, so that tasks left running don't keep the process alive. */
    static ThreadFactory daemon(String name) {
        return runnable -> {
            Thread thread = new Thread(runnable, name);
            thread.setDaemon(true);
            return thread;
        };
    }
}
