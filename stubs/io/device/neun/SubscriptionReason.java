package io.device.neun;

/** Stand-in: the device-discovery SDK's Thrift enum of the reason given with a property subscription.s outcome; the SDK's IDL is not here, so the constants are this stand-in's own. */
public enum SubscriptionReason {
    NONE(0), NOT_AUTHORIZED(1), UNKNOWN_PROPERTY(2);

    private final int value;

    SubscriptionReason(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The constant with this wire value, or null for a value that no constant has. */
    public static SubscriptionReason findByValue(int value) {
        for (SubscriptionReason constant : values()) {
            if (constant.value == value) {
                return constant;
            }
        }
        return null;
    }
}
