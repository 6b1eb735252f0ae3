package io.device.neun;

/** Stand-in: the device-discovery SDK's Thrift enum of a property subscription.s outcome; the SDK's IDL is not here, so the constants are this stand-in's own. */
public enum SubscriptionResult {
    ACCEPTED(0), REJECTED(1);

    private final int value;

    SubscriptionResult(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The constant with this wire value, or null for a value that no constant has. */
    public static SubscriptionResult findByValue(int value) {
        for (SubscriptionResult constant : values()) {
            if (constant.value == value) {
                return constant;
            }
        }
        return null;
    }
}
