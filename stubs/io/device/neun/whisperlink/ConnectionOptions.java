package io.device.neun.whisperlink;

import io.device.neun.AddressInfo;
import io.device.neun.TransportFeatures;

/**
 * Stand-in: the device-discovery SDK's options of a connection (channel mode, route, timeouts,
 * retries, port, priority, direct or associated or app connection). It lives apart because the
 * app's own io.device.neun.ConnectionOptions has its name; the SDK's files import it.
 */
public class ConnectionOptions {
    /** Collects the options; a negative number means unset. */
    public static class Builder {
        public String channelName;
        public AddressInfo route;
        public int timeout;
        public int serverReadTimeout = -1;
        public int maxRetries = -1;
        public int idleTimeout = -1;
        public int port = -1;
        public int priority = -1;
        public boolean directConnection;
        public boolean associated;
        public boolean appConnection;
        public TransportFeatures.FeatureFilter featureFilter;

        public Builder setDirect(boolean direct) {
            this.directConnection = direct;
            return this;
        }

        public Builder setPort(int port) {
            this.port = port;
            return this;
        }
    }

    public final String channelName;
    public final AddressInfo route;
    public final int timeout;
    public final int serverReadTimeout;
    public final int maxRetries;
    public final int idleTimeout;
    public final int port;
    public final int priority;
    public final boolean directConnection;
    public final boolean associated;
    public final boolean appConnection;
    public final TransportFeatures.FeatureFilter featureFilter;

    public ConnectionOptions(Builder builder) {
        channelName = builder.channelName;
        route = builder.route;
        timeout = builder.timeout;
        serverReadTimeout = builder.serverReadTimeout;
        maxRetries = builder.maxRetries;
        idleTimeout = builder.idleTimeout;
        port = builder.port;
        priority = builder.priority;
        directConnection = builder.directConnection;
        associated = builder.associated;
        appConnection = builder.appConnection;
        featureFilter = builder.featureFilter;
    }

    /** The channel mode (FILTERED_CHANNELS, LOCAL_NETWORK, ...) or a channel's name. */
    public String getChannelName() { return channelName; }

    public String getMode() { return channelName; }

    public AddressInfo getRoute() { return route; }

    public int getTimeout() { return timeout; }

    public int getServerReadTimeout() { return serverReadTimeout; }

    public int getMaxRetries() { return maxRetries; }

    public int getIdleTimeout() { return idleTimeout; }

    public int getPort() { return port; }

    public int getPriority() { return priority; }

    public boolean isDirectConnection() { return directConnection; }

    public boolean isAssociated() { return associated; }

    public boolean isAppConnection() { return appConnection; }

    public TransportFeatures.FeatureFilter getFeatureFilter() { return featureFilter; }
}
