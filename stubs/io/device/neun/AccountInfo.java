package io.device.neun;

/** Stand-in: the device-discovery SDK's platform feature that holds the account's settings; the SDK's built files call none of its members. */
public interface AccountInfo extends Metric {
}
