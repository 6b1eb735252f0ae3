/*
 * Runs a subscribe call on the remote service that the request holds, passing a RemoteCallback
 * bound to this operation to receive the reply.
 */
package io.device.neun;

import android.os.RemoteException;

public final class RegistrarSubscribeOperation extends BaseOperation {

    public RegistrarSubscribeOperation(ServiceRegistry registry, Callback callback) {

        super(callback);
    }

    /**
     * Casts the request to ServiceRequest and its service to RemoteService, so any other type
     * fails with ClassCastException.
     */
    @Override
    public final void doExecute(ServiceApi.Request request) throws RemoteException {

        ((RemoteService) ((ServiceRequest) request).getService()).subscribe(new RemoteCallback(this));
    }
}
