package io.device.neun;

/** Stand-in: the device-discovery SDK's interface of a service that its server hosts: its processor, description, lifecycle and channel policy, as DataSourceBase implements it. */
public interface CallbackHandlerApi {
    int getDefaultIndex();

    AccessDecision getDefaultMode(CommunicationChannel key);

    void onRelease();

    void onStart();

    void onStop();

    boolean isEnabled();

    String getAlias(String mp);

    w9b getSchema();

    Description getDescription();
}
