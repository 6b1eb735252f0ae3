/*
 * Remote call that asks the bound client's service to handle a request and then completes the task
 * with a null result; the shared instance keeps no state.
 */
package io.device.neun;

import android.os.RemoteException;
import com.google.android.gms.common.api.internal.RemoteCall;

public final class CompletionCallback implements RemoteCall {

    public static final CompletionCallback INSTANCE = new CompletionCallback();
    @Override
    public final void accept(Object p0, Object p1)
            throws RemoteException
    {
        int flag = ServiceFlags.FLAG;
        ((ClientService)((ServiceClient)p0).getService()).handleRequest();

        ((TaskResult)p1).setResult(null);
    }


}
