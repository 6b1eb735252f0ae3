package io.device.neun;

/** Stand-in: the device-discovery SDK's transport over a TCP socket, with the read timeout that a server may set; no channel of this build makes one. */
public abstract class SocketTransport extends Transport {
    public abstract void setReadTimeout(int timeoutMs);
}
