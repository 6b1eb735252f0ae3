package com.connectsdk.service.capability.listeners;

import com.connectsdk.service.command.ServiceCommandError;

/**
 * Stand-in for Connect SDK's ResponseListener (served by no registry): the answer of a cast device
 * to one command, or its error.
 */
public interface ResponseListener<T> {
    void onSuccess(T object);

    void onError(ServiceCommandError error);
}
