package io.device.neun;

/** Stand-in: the device-discovery SDK's listener of its connection to the platform service of the device. */
public interface PlatformListener {
    void onConnected();

    void onConnectFailed(int errorCode);

    void onDisconnected();

    void onDisconnectFailed(int errorCode);
}
