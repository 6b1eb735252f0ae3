package io.device.neun;

/** Stand-in: the task host of an unidentified library: runTask runs a task on its host (DeferredRunnable). */
public class TaskHost {
    public static void runTask(TaskHost host, HostTask task) { task.run(host); }
}
