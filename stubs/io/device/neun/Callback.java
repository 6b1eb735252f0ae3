package io.device.neun;

/** Stand-in: the countdown callback of an unidentified library: ticks with the time remaining, then a message (ForwardingCallback, InvokeCallback). */
public interface Callback {
    void onTick(long remaining);

    void onMessage(long remaining, int code, Object object);
}
