package io.device.neun;

/** Stand-in: the device-discovery SDK's factory of the transports of a channel inside this device, to and from its services by service id. */
public interface InternalChannelFactory extends CommunicationChannel, Comparable<InternalChannelFactory> {
    ListeningTransport getTransport(String serviceId, int timeoutMs) throws TransportException;

    ListeningTransport getSecureServerTransport(String serviceId, int timeoutMs) throws TransportException;

    Transport getBinaryTransport(String serviceId, int timeoutMs) throws TransportException;

    Transport getSecureTransport(String serviceId, int timeoutMs) throws TransportException;

    Transport getBridgedTransport(String serviceId, int timeoutMs) throws TransportException;

    Transport getDirectTransport(String serviceId, int timeoutMs) throws TransportException;
}
