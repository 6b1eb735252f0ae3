package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;

/**
 * Stand-in for Connect SDK's MediaControl capability (served by no registry): playback control of
 * media on a cast device. Casting is not rebuilt here: no device offers it.
 */
public interface MediaControl {
    void play(ResponseListener<Object> listener);

    void pause(ResponseListener<Object> listener);

    void rewind(ResponseListener<Object> listener);

    void fastForward(ResponseListener<Object> listener);

    void seek(long position, ResponseListener<Object> listener);

    void getDuration(DurationListener listener);

    void getPosition(PositionListener listener);

    void subscribePlayState(PlayStateListener listener);

    /** The playback states that the app tells apart. */
    enum PlayState {
        Finished
    }

    interface DurationListener extends ResponseListener<Long> {
    }

    interface PositionListener extends ResponseListener<Long> {
    }

    interface PlayStateListener extends ResponseListener<PlayState> {
    }
}
