package io.device.neun;

/** Stand-in: Play services' BaseImplementation.ApiMethodImpl under a renamed name: an API call, run on its client, that reports to its callback. */
public abstract class BaseOperation {
    public final Callback callback;

    public BaseOperation(Callback callback) {
        this.callback = callback;
    }

    public final void execute(ServiceApi.Request request) throws android.os.RemoteException {
        doExecute(request);
    }

    public abstract void doExecute(ServiceApi.Request request) throws android.os.RemoteException;
}
