package io.device.neun;

/** Stand-in: the device-discovery SDK's public media player device, as MediaDeviceImpl implements it. */
public interface MediaDevice {
    String getId();

    String getName();

    MediaResult<Void> addStatusListener(MediaListeners.StatusListener listener);

    MediaResult<Void> removeStatusListener(MediaListeners.StatusListener listener);

    MediaResult<Long> getDuration();

    MediaResult<vv6> getMediaInfo();

    MediaResult<Long> getPosition();

    MediaResult<PlayerStatus> getStatus();

    MediaResult<Double> getVolume();

    MediaResult<Boolean> isMimeTypeSupported(String mimeType);

    MediaResult<Boolean> isMuted();

    MediaResult<Void> pause();

    MediaResult<Void> play();

    MediaResult<Void> seek(MediaListeners.SeekMode seekMode, long position);

    MediaResult<Void> sendCommand(String command);

    MediaResult<Void> setMute(boolean mute);

    MediaResult<Void> setStyle(String styleJson);

    MediaResult<Void> setUpdateInterval(long intervalMs);

    MediaResult<Void> setUrl(String mediaLoc, String metadata, boolean autoPlay, boolean background);

    MediaResult<Void> setVolume(double volume);

    MediaResult<Void> stop();
}
