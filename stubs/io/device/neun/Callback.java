package io.device.neun;

/** Stand-in: the callback of an unidentified library: ticks with the time remaining, then a message (ForwardingCallback, InvokeCallback); requests and Play services operations hand it on (CallUtils, BaseOperation). */
public interface Callback {
    void onTick(long remaining);

    void onMessage(long remaining, int code, Object object);
}
