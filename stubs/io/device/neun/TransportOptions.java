package io.device.neun;

/** Stand-in: the device-discovery SDK's options of a client transport: the route to connect to, the timeout and the retry counts. */
public class TransportOptions {
    /** Collects the options. */
    public static class Builder {
        public AddressInfo route;
        public int timeout;
        public int retries;
        public int maxReconnects;
    }

    public final AddressInfo route;
    public final int timeout;
    public final int retries;
    public final int maxReconnects;

    public TransportOptions(Builder builder) {
        this.route = builder.route;
        this.timeout = builder.timeout;
        this.retries = builder.retries;
        this.maxReconnects = builder.maxReconnects;
    }

    public AddressInfo getRoute() {
        return route;
    }

    public int getTimeout() {
        return timeout;
    }
}
