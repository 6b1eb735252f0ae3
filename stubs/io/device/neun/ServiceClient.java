package io.device.neun;

/** Stand-in: Play services' GmsClient as CompletionCallback sees it: the bound service. */
public interface ServiceClient {
    Object getService() throws android.os.RemoteException;
}
