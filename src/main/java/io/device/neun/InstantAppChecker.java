/*
 * Reports whether the app runs as an instant app, caching the answer for the last application
 * context seen.
 */
package io.device.neun;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.util.PlatformVersion;

@KeepForSdk
public class InstantAppChecker {
    public static Context appContext;
    @Nullable
    public static Boolean instantAppCache;

    // The result is cached per application context.
    @KeepForSdk
    public static synchronized boolean isInstantApp2(@NonNull Context context) {
        Context applicationContext = context.getApplicationContext();
        // A cache hit needs the very same application context object and a stored result; any
        // other context forces a recompute and replaces the cache.
        if (appContext != null && instantAppCache != null && appContext == applicationContext) {
            return instantAppCache;
        }

        instantAppCache = null;
        // On Android O and later the package manager answers directly. Older versions probe for
        // the instant-apps runtime class and treat its absence as false.
        if (PlatformVersion.isAtLeastO()) {
            instantAppCache = applicationContext.getPackageManager().isInstantApp();
        } else {
            try {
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
