package io.device.neun;

/** Stand-in: the device-discovery SDK's server transport under the name of its channel factories: listening opens it, closing closes its socket. */
public abstract class ListeningTransport extends ServerTransport {
    public abstract void ensureOpen() throws TransportException;

    public abstract void closeSocket();

    @Override
    public void listen() throws TransportException {
        ensureOpen();
    }

    @Override
    public void close() {
        closeSocket();
    }

    /** The port it listens on, or -1 when it has none. */
    public int getServerPort() {
        return -1;
    }
}
