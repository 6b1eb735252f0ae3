package io.device.neun;

import android.content.Context;

/** Stand-in: Glide's ConnectivityMonitorFactory under the renamed names that ConnectivityMonitorFactoryImpl uses. */
public interface ConnectivityMonitorFactory {
    NetworkMonitor create(Context context, NetworkMonitor.NetworkMonitorListener listener);
}
