package io.device.neun;

/** Stand-in: the bound Play services service that CompletionCallback calls: one request with no arguments. */
public interface ClientService {
    void handleRequest() throws android.os.RemoteException;
}
