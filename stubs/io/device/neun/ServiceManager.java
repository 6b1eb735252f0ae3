package io.device.neun;

import android.content.Context;

/**
 * Stand-in: the device-discovery SDK's manager of its core services on this device (their server,
 * the account's settings and preferences). The server of this build starts and stops but listens
 * on no channel, so nothing outside this machine reaches it.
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
    private String account;
    private String deviceName;
    private String preference;

    public ServiceManager(Context context, Device localDevice) {
        this.deviceName = localDevice.friendlyName;
    }

    @Override
    public Server getServer() {
        return server;
    }

    @Override
    public synchronized void update(Builder builder) {
        if (builder.account != null) {
            account = builder.account;
        }
        if (builder.deviceName != null) {
            deviceName = builder.deviceName;
        }
    }

    @Override
    public synchronized void setPreference(String preference) {
        this.preference = preference;
    }

    @Override
    public AccountInfo getPreferences() {
        return this;
    }
}
