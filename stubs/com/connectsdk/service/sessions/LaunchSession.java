package com.connectsdk.service.sessions;

import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;

/**
 * Stand-in for Connect SDK's LaunchSession (served by no registry): what a cast device launched.
 * Casting is not rebuilt here, so no device holds the session and closing it fails.
 */
public class LaunchSession {
    public void close(ResponseListener<Object> listener) {
        listener.onError(new ServiceCommandError("No cast device holds this session"));
    }
}
