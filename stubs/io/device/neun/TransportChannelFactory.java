package io.device.neun;

/** Stand-in: the device-discovery SDK's factory of a channel's transports under the name the server uses: the connection info of a server transport's port, as scheme://address:port from the channel's local route. */
public interface TransportChannelFactory extends CommunicationChannel {
    AddressInfo getLocalConnInfo() throws TransportException;

    default String getServerTransportConnInfo(int port, boolean secure) throws TransportException {
        AddressInfo route = getLocalConnInfo();
        if (route == null || port < 0) {
            throw new TransportException("No route for a direct connection on " + getCommunicationChannelId());
        }
        return getCommunicationChannelId() + "://" + route.getAddress() + ":" + port;
    }
}
