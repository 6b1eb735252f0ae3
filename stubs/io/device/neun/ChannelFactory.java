package io.device.neun;

/** Stand-in: the device-discovery SDK's factory of an external channel's transports (its routes, client and server transports), as its channel factories implement it. */
public interface ChannelFactory extends TransportChannelFactory, Transport2 {
    String getConnectionMetadata(AddressInfo route);

    String getLocalTransportConnInfo(Transport transport) throws TransportException;

    AddressInfo getRouteFromConnectionMetadata(String metadata, Transport transport);

    ListeningTransport getSecureServerTransport() throws TransportException;

    Transport getSecureTransport(TransportOptions options) throws TransportException;

    ListeningTransport getServerTransport() throws TransportException;

    String getServerTransportConnInfo(ListeningTransport transport, boolean secure) throws TransportException;

    Transport getTransport(TransportOptions options) throws TransportException;

    boolean isAvailableOnSleep();

    boolean isChannelReady();

    void onNetworkEvent(NetworkEvent event);

    AddressInfo parseRoute(String route) throws TransportException;

    void start();

    void stop();

    void updateTransport(Transport transport, TransportOptions options);
}
