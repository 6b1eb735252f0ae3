package io.device.neun;

/**
 * The SDK's analytics client as the login events reach it: the CountlyRequest that
 * PurpleSDK.initialize sets up, enabled once it is there.
 */
public final class EventReporter {
    public static final EventReporter shared = new EventReporter();

    public CountlyRequest client;

    public static EventReporter getInstance() {
        return shared;
    }

    public boolean isEnabled() {
        return client != null;
    }
}
