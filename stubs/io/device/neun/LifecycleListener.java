package io.device.neun;

/** Stand-in: the device-discovery SDK's public listener of its lifecycle: created, ready, not ready, destroyed (with the error that ended it, if any). */
public interface LifecycleListener {
    void onCreate();

    void onReady();

    void onNotReady();

    void onDestroy(Exception error);
}
