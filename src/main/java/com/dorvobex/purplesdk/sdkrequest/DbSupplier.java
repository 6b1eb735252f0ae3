/*
 * Resolves the ConnectionManager2 from the global Koin container on every call and returns it.
 * Koin must be started, with that type defined, before this first runs.
 */
package com.dorvobex.purplesdk.sdkrequest;

import org.koin.java.KoinJavaComponent;
import io.device.neun.ConnectionManager2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DbSupplier extends Lambda implements Function0 {
    public PSDbRequest dbRequest;

    public DbSupplier(PSDbRequest dbRequest) {
        super(0);
        this.dbRequest = dbRequest;
    }

    @Override
    public final Object invoke() {
        // The session that PSDbRequest injects.
        return KoinJavaComponent.get(ConnectionManager2.class);
    }
}
