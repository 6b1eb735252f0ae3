package io.device.neun;

/** Stand-in: the binder callback that hands a remote answer back to its operation. */
public class RemoteCallback {
    public final BaseOperation operation;

    public RemoteCallback(BaseOperation operation) {
        this.operation = operation;
    }
}
