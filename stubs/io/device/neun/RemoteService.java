package io.device.neun;

/** Stand-in: the bound Play services service that RegistrarSubscribeOperation subscribes to. */
public interface RemoteService {
    void subscribe(RemoteCallback callback) throws android.os.RemoteException;
}
