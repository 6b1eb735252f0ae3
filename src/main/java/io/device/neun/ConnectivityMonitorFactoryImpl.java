package io.device.neun;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;
import androidx.annotation.NonNull;

/**
 * Factory that decides whether to use a real network monitor or
 * the no-op fallback based on whether the ACCESS_NETWORK_STATE permission
 * has been granted.
 */
public class ConnectivityMonitorFactoryImpl implements ConnectivityMonitorFactory {
    public static final String TAG = "ConnectivityMonitor";
    public static final String PERMISSION_ACCESS_NETWORK_STATE = "android.permission.ACCESS_NETWORK_STATE";

    @NonNull
    @Override
    public NetworkMonitor create(@NonNull Context context, @NonNull NetworkMonitor.NetworkMonitorListener listener) {
        // Checked on every call, so a permission granted later takes effect on the next create.
        boolean hasPermission =
                PermissionCompat.checkSelfPermission(context, PERMISSION_ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED;

        // The result is not used.
        Log.isLoggable(TAG, Log.DEBUG);

        // Without the permission the listener is never passed on and so gets no callbacks.
        return hasPermission
                ? new ConnectivityMonitor(context, listener)
                : new NoOpNetworkMonitor();
    }
}
