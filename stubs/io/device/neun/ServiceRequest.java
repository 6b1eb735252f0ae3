package io.device.neun;

/** Stand-in: Play services' GmsClient as an operation's client: its bound service. */
public interface ServiceRequest extends ServiceApi.Request {
    Object getService() throws android.os.RemoteException;
}
