package io.device.neun;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Both static fields form one shared cache, and the synchronized method is the only code shown
 * touching them.
 */
@mk5
public class InstantAppChecker {
    public static Context appContext;
    @Nullable
    public static Boolean instantAppCache;

    // The result is cached per application context.
    @mk5
    public static synchronized boolean isInstantApp2(@NonNull Context context) {
        Context applicationContext = context.getApplicationContext();
        if (appContext != null && instantAppCache != null && appContext == applicationContext) {
            return instantAppCache;
        }

        // Cleared before recomputing, so if the lookup throws, no stale answer from the previous
        // context remains.
        instantAppCache = null;
        if (SdkVersion.isAtLeastO()) {
            instantAppCache = applicationContext.getPackageManager().isInstantApp();
        } else {
            try {
                // Before Android O there is no PackageManager query. The presence of this runtime
                // class on the caller's class loader is taken as the answer instead.
                context.getClassLoader().loadClass(
                        "com.google.android.instantapps.supervisor.InstantAppsRuntime");
                instantAppCache = Boolean.TRUE;
            } catch (ClassNotFoundException e) {
                instantAppCache = Boolean.FALSE;
            }
        }

        appContext = applicationContext;
        return instantAppCache;
    }
}
