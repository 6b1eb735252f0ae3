package io.device.neun;

/** Stand-in: a task of an unidentified library that runs on a TaskHost (DeferredRunnable). */
public interface HostTask {
    void run(TaskHost host);
}
