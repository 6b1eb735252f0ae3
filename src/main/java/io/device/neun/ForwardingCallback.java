/*
 * Passes ticks and messages on to an optional delegate Callback, calling Tracker.clear on the held
 * tracker before each message is forwarded; with a null delegate, ticks do nothing.
 */
package io.device.neun;

import androidx.annotation.Nullable;

public final class ForwardingCallback implements Callback {
    public final Tracker state;
    public final Callback delegate;

    public ForwardingCallback(Tracker tracker, Callback callback) {
        this.state = tracker;
        this.delegate = callback;
    }

    @Override
    public final void onTick(long remaining) {
        Callback callback = this.delegate;
        if (callback != null) {
            callback.onTick(remaining);
        }
    }

    @Override
    public final void onMessage(long remaining, int code, @Nullable Object object) {
        // The clear runs before the delegate check, so it happens even when no delegate is set.
        Tracker.clear(this.state, null);
        Callback callback = this.delegate;
        if (callback != null) {
            callback.onMessage(remaining, code, object);
        }
    }
}
