package com.connectsdk.device;

import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.capability.WebAppLauncher;
import com.connectsdk.service.command.ServiceCommandError;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Connect SDK's cast target device (Connect SDK is served by no registry, and casting
 * drives other devices, which is not rebuilt here). A device has no services to talk through: it
 * offers no capability, never connects, and reports each connection attempt to its listeners as
 * failed.
 */
public class ConnectableDevice {
    private final List<ConnectableDeviceListener> listeners = new CopyOnWriteArrayList<>();

    // Discovery finds no device here, so none has a name or an address.
    public String getFriendlyName() {
        return null;
    }

    public String getIpAddress() {
        return null;
    }

    /** The names of the services connected to the device: none. */
    public String getConnectedServiceNames() {
        return null;
    }

    public boolean isConnected() {
        return false;
    }

    public void addListener(ConnectableDeviceListener listener) {
        listeners.add(listener);
    }

    public void removeListener(ConnectableDeviceListener listener) {
        listeners.remove(listener);
    }

    public void connect() {
        ServiceCommandError error = new ServiceCommandError("No service to connect through");
        for (ConnectableDeviceListener listener : listeners) listener.onConnectionFailed(this, error);
    }

    /** Never connected, so there is nothing to close. */
    public void disconnect() {
    }

    /** With no service, no key is asked for. */
    public void sendPairingKey(String pairingKey) {
    }

    public boolean hasCapability(String capability) {
        return false;
    }

    public <T> T getCapability(Class<T> capabilityClass) {
        return null;
    }

    public Launcher getLauncher() {
        return null;
    }

    public WebAppLauncher getWebAppLauncher() {
        return null;
    }
}
