package io.device.neun;

import java.util.concurrent.atomic.AtomicReference;

/** Stand-in: the device-discovery SDK's metrics session, which it starts when the platform is ready and stops on shut down; this build reports no metrics, so the session only starts and stops. */
public class Metrics {
    public static final AtomicReference<Metrics> instance = new AtomicReference<>(new Metrics());

    public void start() {
    }

    public void stop() {
    }
}
