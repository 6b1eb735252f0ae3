package io.device.neun;

/** Stand-in: Play services' TaskCompletionSource as CompletionCallback sees it: the result of the task. */
public interface TaskResult {
    void setResult(Object result);
}
