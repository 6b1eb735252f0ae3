package io.device.neun;

import java.util.Map;

/** Stand-in: the device-discovery SDK's platform component that makes and checks the tokens of authenticated connections; no component of this build provides it. */
public interface AuthTokenService extends Metric {
    Object createAuthToken(Device device, Description service, Transport transport) throws TransportException;

    Object getAuthToken(Description service) throws TransportException;

    String toHeaderString(Object token);

    Object extractToken(Map<String, String> headers);

    AuthenticatedTransport.TokenResult checkToken(Transport transport, Object token, String channel, Map<String, String> headers);

    void clearToken(String deviceId) throws TransportException;

    void clearTokens(String deviceId) throws TransportException;

    ListeningTransport wrap(ListeningTransport transport, String serviceId, String channel, boolean useHeaderValues, boolean openOnAccept) throws TransportException;

    Transport wrap(Transport transport, String associatedChannelId, Description service, Device localDevice, Device remoteDevice,
            String channel, String protocol, String serviceHash, int connectionVersion, String connectionMetadata, String accountHint, String deviceType);

    WhisperLinkTransport createHandler(Transport transport, String associatedChannelId, Description service, Device localDevice, Device remoteDevice,
            String channel, String protocol, String serviceHash, int connectionVersion, String connectionMetadata, String accountHint, String deviceType);
}
