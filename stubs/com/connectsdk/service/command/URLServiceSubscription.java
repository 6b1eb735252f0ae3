package com.connectsdk.service.command;

/** Stand-in for Connect SDK's URLServiceSubscription (served by no registry): a subscription to the events of a device's URL. */
public class URLServiceSubscription<T> implements ServiceSubscription<T> {
    public final String target;

    public URLServiceSubscription(String target) {
        this.target = target;
    }
}
