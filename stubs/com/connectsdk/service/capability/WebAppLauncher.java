package com.connectsdk.service.capability;

import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.sessions.LaunchSession;

/**
 * Stand-in for Connect SDK's WebAppLauncher capability (served by no registry): web apps on a cast
 * device. Casting is not rebuilt here: no device offers it.
 */
public interface WebAppLauncher {
    void closeWebApp(LaunchSession launchSession, ResponseListener<Object> listener);
}
