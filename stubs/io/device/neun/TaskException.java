package io.device.neun;

/** Stand-in: the Cast framework's failure of a media task (not served), under a renamed name. */
public class TaskException extends Exception {
    public TaskException(Throwable cause) {
        super(cause);
    }
}
