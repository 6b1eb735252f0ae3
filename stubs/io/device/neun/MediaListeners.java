package io.device.neun;

/** Stand-in: the device-discovery SDK's public listener of a media player's status (a = the status and position) and its seek modes. */
public final class MediaListeners {
    private MediaListeners() {}

    public enum SeekMode { Absolute, Relative }

    public interface StatusListener {
        void a(PlayerStatus status, long position);
    }
}
