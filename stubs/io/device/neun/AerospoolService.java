package io.device.neun;

/** Stand-in: the device-discovery SDK's platform feature that runs its core services' server. */
public interface AerospoolService extends Metric {
    /** The server of the core services. */
    interface Server {
        void start();

        void stop();

        boolean isRunning();
    }

    Server getServer();
}
