package io.device.neun;

/** Stand-in: the device-discovery SDK's server transport (its Thrift fork's TServerTransport): listen, then accept one connection at a time until interrupted. */
public abstract class ServerTransport {
    public abstract void listen() throws TransportException;

    public abstract Transport accept() throws TransportException;

    public abstract void close();

    /** Ends a pending accept, by closing the transport. */
    public void interrupt() {
        close();
    }
}
