package io.device.neun;

import android.content.Context;

/** Stand-in: the device-discovery SDK's public entry point that apps add lifecycle listeners to, as WhisperPlayManager implements it. */
public interface LifecycleSource {
    void addListener(Context context, LifecycleListener listener);

    void removeListener(LifecycleListener listener);

    void setTearDownDelay(long delayMs);

    void setMobileConnectionAllowed(Context context, boolean allowed);

    void stop();
}
