/*
 * Wraps a host and a task as a Runnable, so that running it later hands both to TaskHost.runTask.
 */
package io.device.neun;

public final class DeferredRunnable implements Runnable {
    public final TaskHost host;
    public final HostTask task;

    public DeferredRunnable(TaskHost host, HostTask task) {
        this.host = host;
        this.task = task;
    }

    @Override
    public final void run() {
        TaskHost.runTask(this.host, this.task);
    }
}
