package io.device.neun;

/** Stand-in: Glide's NullConnectivityMonitor (package-private in the served library): watches nothing. */
public final class NoOpNetworkMonitor implements NetworkMonitor {
    @Override public void onStart() {}
    @Override public void onStop() {}
    @Override public void onDestroy() {}
}
