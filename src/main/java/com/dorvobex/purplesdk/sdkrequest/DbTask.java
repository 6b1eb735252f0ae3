/*
 * Resolves the PSDatabase from the global Koin container each time it runs and returns it. Koin
 * must already hold a definition for that type when this is called.
 */
package com.dorvobex.purplesdk.sdkrequest;

import org.koin.java.KoinJavaComponent;
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DbTask extends Lambda implements Function0 {
    public PSDbRequest dbRequest;

    public DbTask(PSDbRequest dbRequest) {
        super(0);
        this.dbRequest = dbRequest;
    }

    @Override
    public final Object invoke() {
        // The database that PSDbRequest injects.
        return KoinJavaComponent.get(PSDatabase.class);
    }
}
