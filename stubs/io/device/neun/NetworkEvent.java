package io.device.neun;

/** Stand-in: the device-discovery SDK's event of a network change: whether the network is connected now. */
public class NetworkEvent {
    public final boolean connected;

    public NetworkEvent(boolean connected) {
        this.connected = connected;
    }

    public boolean isConnected() {
        return connected;
    }

    /** Whether the given channel is connected; a network event covers all channels at once. */
    public boolean isConnected(String channel) {
        return connected;
    }
}
