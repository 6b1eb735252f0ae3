package io.device.neun;

/** Stand-in: the device-discovery SDK's platform feature that holds the account's settings (the account and the device's name), which an app updates through a builder. */
public interface AccountInfo extends Metric {
    /** The settings to change; null ones stay as they are. */
    class Builder {
        public String account;
        public String deviceName;
    }

    void update(Builder builder);
}
