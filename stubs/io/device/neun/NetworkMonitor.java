package io.device.neun;

/** Stand-in: Glide's ConnectivityMonitor (a lifecycle listener that watches the network) under a renamed name. */
public interface NetworkMonitor extends com.bumptech.glide.manager.ConnectivityMonitor {

    /** Glide's ConnectivityListener: told when the device connects or disconnects. */
    interface NetworkMonitorListener extends com.bumptech.glide.manager.ConnectivityMonitor.ConnectivityListener {}
}
