package io.device.neun;

/** Stand-in: the device-discovery SDK's connection helper of its lifecycle manager; the SDK's files call none of its members. */
public class ConnectionManager3 implements PlatformController {
    public final WhisperPlayManager manager;

    public ConnectionManager3(WhisperPlayManager manager) {
        this.manager = manager;
    }
}
