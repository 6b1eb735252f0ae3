package io.device.neun;

/** Stand-in: the device-discovery SDK's Thrift enum of an activity's kind; the SDK's IDL is not here, so the constants are this stand-in's own. */
public enum ActivityType {
    MEDIA(0), APPLICATION(1);

    private final int value;

    ActivityType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The constant with this wire value, or null for a value that no constant has. */
    public static ActivityType findByValue(int value) {
        for (ActivityType constant : values()) {
            if (constant.value == value) {
                return constant;
            }
        }
        return null;
    }
}
