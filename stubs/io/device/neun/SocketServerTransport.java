package io.device.neun;

/** Stand-in: the device-discovery SDK's server transport of a channel: it listens through the channel's transport and opens each accepted connection as the server side of a WhisperLinkTransport. */
public class SocketServerTransport extends WrappedListeningTransport {
    public final String channelId;
    public final boolean useHeaderValues;

    public SocketServerTransport(ListeningTransport inner, String channelId) {
        this(inner, channelId, false, false);
    }

    public SocketServerTransport(ListeningTransport inner, String channelId, boolean useHeaderValues, boolean openOnAccept) {
        super(inner);
        this.channelId = channelId;
        this.useHeaderValues = useHeaderValues;
    }

    @Override
    public Transport accept() throws TransportException {
        Transport accepted = inner.accept();
        return accepted == null ? null : new WhisperLinkTransport(accepted, null, channelId, useHeaderValues);
    }
}
