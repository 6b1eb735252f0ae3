/*
 * Adapts a two-argument qd9 callback into a call to eqd.m. Each accept passes the stored
 * namespace, name and gqd callback, then the two arguments cast to d2e and ddb, and lets any
 * RemoteException from m propagate.
 */
package io.device.neun;

import android.os.RemoteException;

public final class CallbackRunner
    implements qd9 {

    public final eqd client;
    public final String namespace;
    public final String name;
    public final gqd callback;

    public CallbackRunner(
            eqd client,
            String namespace,
            String name,
            final gqd callback) {
        this.client = client;
        this.namespace = namespace;
        this.name = name;
        this.callback = callback;
    }

    /**
     * Hands the callback on; throws ClassCastException if dyn or result are of other types.
     */
    @Override
    public final void accept(Object dyn, Object result) throws RemoteException {
        this.client.m(this.namespace, this.name, this.callback, (d2e) dyn, (ddb) result);
    }
}
