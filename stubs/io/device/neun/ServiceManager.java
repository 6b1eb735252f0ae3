package io.device.neun;

import android.content.Context;

/**
 * Stand-in: the device-discovery SDK's manager of its core services on this device (their server,
 * the account's settings and preferences, which nothing here reads back, so none are kept). The
 * server of this build starts and stops but listens on no channel, so nothing outside this
 * machine reaches it.
 */
public class ServiceManager implements AerospoolService, AccountInfo, SettingsView {
    private final Server server = new Server() {
        private volatile boolean running;

        @Override
        public void start() {
            running = true;
        }

        @Override
        public void stop() {
            running = false;
        }

        @Override
        public boolean isRunning() {
            return running;
        }
    };
    public ServiceManager(Context context, Device localDevice) {
    }

    @Override
    public Server getServer() {
        return server;
    }

    @Override
    public void update(Builder builder) {
    }

    @Override
    public void setPreference(String preference) {
    }

    @Override
    public AccountInfo getPreferences() {
        return this;
    }
}
