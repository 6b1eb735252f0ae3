package com.connectsdk.service.command;

/** Stand-in for Connect SDK's ServiceSubscription (served by no registry): a subscription to a device's events; its processor can end it. */
public interface ServiceSubscription<T> {
}
