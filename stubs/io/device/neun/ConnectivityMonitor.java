package io.device.neun;

import android.content.Context;
import com.bumptech.glide.manager.DefaultConnectivityMonitorFactory;

/**
 * Stand-in: Glide's DefaultConnectivityMonitor (package-private in the served library): it hands
 * on to the monitor that Glide's DefaultConnectivityMonitorFactory builds for the listener.
 */
public final class ConnectivityMonitor implements NetworkMonitor {
    private final com.bumptech.glide.manager.ConnectivityMonitor monitor;

    public ConnectivityMonitor(Context context, NetworkMonitor.NetworkMonitorListener listener) {
        monitor = new DefaultConnectivityMonitorFactory().build(context, listener);
    }

    @Override public void onStart() { monitor.onStart(); }
    @Override public void onStop() { monitor.onStop(); }
    @Override public void onDestroy() { monitor.onDestroy(); }
}
