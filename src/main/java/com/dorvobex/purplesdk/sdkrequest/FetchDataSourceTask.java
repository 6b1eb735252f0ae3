/*
 * Looks up the ConnectionManager2 in the global Koin container and returns its currentConnection.
 * Both are read fresh on every call, so a connection switched between calls is the one the next
 * call returns.
 */
package com.dorvobex.purplesdk.sdkrequest;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import io.device.neun.ConnectionManager2;
import org.koin.java.KoinJavaComponent;

public final class FetchDataSourceTask extends Lambda implements Function0 {
    public PSFetchDataRequest fetchDataRequest;

    public FetchDataSourceTask(PSFetchDataRequest fetchDataRequest) {
        super(0);
        this.fetchDataRequest = fetchDataRequest;
    }

    @Override
    public final Object invoke() {
        // The connection that the request fetches for.
        return KoinJavaComponent.<ConnectionManager2>get(ConnectionManager2.class).currentConnection();
    }
}
