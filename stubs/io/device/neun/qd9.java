package io.device.neun;

/** Stand-in: the shrunk name of Play services' RemoteCall as the Cast framework uses it: a call on a client that completes a task. */
public interface qd9 {
    void accept(Object client, Object task) throws android.os.RemoteException;
}
