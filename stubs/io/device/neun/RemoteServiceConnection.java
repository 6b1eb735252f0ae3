package io.device.neun;

/**
 * Stand-in: the device-discovery SDK's connection to a service on a device through a client of its
 * obfuscated Thrift set: connect opens a transport to the service and makes the client over it, or
 * fails with the SDK's connection exception where there is no route (always, in this build).
 */
public class RemoteServiceConnection<S, C extends nab> {
    public final Device device;
    public final Description service;
    public final oab<C> factory;
    private Transport transport;

    public RemoteServiceConnection(Device device, Description service, oab<C> factory) {
        this.device = device;
        this.service = service;
        this.factory = factory;
    }

    @SuppressWarnings("unchecked")
    public synchronized S connect() throws c9b {
        TransportManager.TransportResult result = TransportManager.getInstance().getTransport(device, service, null, null, 0, null, null);
        if (result == null || result.transport == null) {
            throw new ConnectionFailedException(1, "No route to service " + service.getSid());
        }
        transport = result.transport;
        transport.open();
        z9b protocol = transport instanceof WhisperLinkTransport ? ((WhisperLinkTransport) transport).getProtocolHandler() : new BinaryProtocol(transport);
        return (S) factory.a(protocol);
    }

    public synchronized void close() {
        if (transport != null) {
            transport.close();
            transport = null;
        }
    }
}
