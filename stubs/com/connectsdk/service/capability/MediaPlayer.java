package com.connectsdk.service.capability;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.sessions.LaunchSession;

/**
 * Stand-in for Connect SDK's MediaPlayer capability (served by no registry): showing and playing
 * media on a cast device. Casting is not rebuilt here: no device offers it.
 */
public interface MediaPlayer {
    void displayImage(MediaInfo mediaInfo, LaunchListener listener);

    void playMedia(MediaInfo mediaInfo, boolean shouldLoop, LaunchListener listener);

    void closeMedia(LaunchSession launchSession, ResponseListener<Object> listener);

    interface LaunchListener extends ResponseListener<MediaLaunchObject> {
    }

    /** The session that a launch opened and the control of its playback. */
    class MediaLaunchObject {
        public LaunchSession launchSession;
        public MediaControl mediaControl;
    }
}
