package com.connectsdk.discovery;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Connect SDK's DiscoveryManager (served by no registry): the search for cast devices
 * on the network. Casting drives other devices and is not rebuilt here: the search runs and finds
 * no device, so its listeners hear of none.
 */
public class DiscoveryManager {
    public enum PairingLevel {
        OFF,
        ON
    }

    private static DiscoveryManager instance;

    private final List<DiscoveryManagerListener> listeners = new CopyOnWriteArrayList<>();

    public static synchronized void init(Context context) {
        if (instance == null) instance = new DiscoveryManager();
    }

    public static synchronized DiscoveryManager getInstance() {
        if (instance == null) throw new IllegalStateException("Call DiscoveryManager.init(Context) first");
        return instance;
    }

    public void addListener(DiscoveryManagerListener listener) {
        listeners.add(listener);
    }

    public void removeListener(DiscoveryManagerListener listener) {
        listeners.remove(listener);
    }

    /** No device types are known here. */
    public void registerDefaultDeviceTypes() {
    }

    /** No device asks to pair. */
    public void setPairingLevel(PairingLevel pairingLevel) {
    }

    /** No device is found, so none is filtered out. */
    public void setCapabilityFilters(CapabilityFilter... filters) {
    }

    public void start() {
    }

    public void stop() {
    }

    public void onDestroy() {
        stop();
        listeners.clear();
    }
}
