package io.device.neun;

import org.apache.thrift.TProcessor;

/**
 * Stand-in: the device-discovery SDK's interface of a service or callback that its server hosts:
 * its processor, description, lifecycle, timeout and channel policy, as DataSourceBase implements
 * it. The server calls some of them by other names, which hand on to these.
 */
public interface CallbackHandlerApi extends DataProcessor {
    /** A service's answer to a channel: the server's default rule, or allow or deny outright. */
    enum AccessDecision { DEFAULT, ALLOW, DENY }

    int getDefaultIndex();

    AccessDecision getDefaultMode(CommunicationChannel key);

    void onRelease();

    void onStart();

    void onStop();

    boolean isEnabled();

    String getAlias(String mp);

    w9b getSchema();

    Description getDescription();

    default AccessDecision getChannelAccess(CommunicationChannel channel) {
        return getDefaultMode(channel);
    }

    /** The timeout of the service's server transports. */
    default int getTransportOptions() {
        return getDefaultIndex();
    }

    /** What in-process clients get from the object cache; none unless a service offers one. */
    default Object getCacheTarget() {
        return null;
    }

    /** The schema's processor under libthrift's name. */
    default TProcessor getProcessor() {
        w9b schema = getSchema();
        if (schema == null) {
            return null;
        }
        return (in, out) -> schema.a(z9b.of(in), z9b.of(out));
    }

    default void onServerStarting() {
    }

    default void onServerStarted() {
        onStart();
    }

    default void onServerStopped() {
        onStop();
    }
}
