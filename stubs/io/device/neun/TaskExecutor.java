package io.device.neun;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** Stand-in: the device-discovery SDK's named thread pool of a server, with the members that its files call: a fixed pool of threads runs tasks until it is shut down. */
public class TaskExecutor {
    /** A task of the pool, which the pool can ask to stop (cancel and interruptTask are the two names of that ask, run and doRun of the work). */
    public abstract static class PoolTask implements Runnable {
        public final String name;

        public PoolTask() {
            this(null, null);
        }

        public PoolTask(String name, String owner) {
            this.name = name;
        }

        @Override
        public void run() {
            doRun();
        }

        public void doRun() {
        }

        public void cancel() {
            interruptTask();
        }

        public void interruptTask() {
        }
    }

    public final String name;
    private ThreadPoolExecutor pool;

    public TaskExecutor(String name) {
        this.name = name;
    }

    /** Starts the pool with the given number of threads; queued tasks wait for a free thread unless queueing is off. */
    public synchronized void initialize(int threads, String unused, boolean queueTasks) {
        if (pool == null || pool.isShutdown()) {
            pool = new ThreadPoolExecutor(threads, threads, 30L, TimeUnit.SECONDS,
                    queueTasks ? new LinkedBlockingQueue<>() : new java.util.concurrent.SynchronousQueue<>(),
TaskExecutor2.daemon(name));
        }
    }

    private synchronized ExecutorService pool() {
        if (pool == null) {
            initialize(1, null, true);
        }
        return pool;
    }

    public void execute(Runnable task) throws RejectedExecutionException {
        pool().execute(task);
    }

    public void executeNamed(String taskName, Runnable task) throws RejectedExecutionException {
        pool().execute(task);
    }

    public void execute(String taskName, Runnable task) throws RejectedExecutionException {
        pool().execute(task);
    }

    public synchronized int getThreadCount() {
        return pool == null ? 0 : pool.getMaximumPoolSize();
    }

    /** Stops taking tasks, waits up to the first time for running ones, then interrupts them and waits up to the second. */
    public void shutdown(long gracefulMs, long forcedMs) {
        ThreadPoolExecutor current;
        synchronized (this) {
            current = pool;
        }
        if (current == null) {
            return;
        }
        current.shutdown();
        try {
            if (!current.awaitTermination(gracefulMs, TimeUnit.MILLISECONDS)) {
                current.shutdownNow();
                current.awaitTermination(forcedMs, TimeUnit.MILLISECONDS);
            }
        } catch (InterruptedException e) {
            current.shutdownNow();
            Thread.currentThread().interrupt();
        }
    }

    public void shutdownAndAwait(long gracefulMs, long forcedMs) {
        shutdown(gracefulMs, forcedMs);
    }
}
