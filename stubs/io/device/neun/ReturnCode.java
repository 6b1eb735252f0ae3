package io.device.neun;

/** Stand-in: the device-discovery SDK's Thrift enum of an activity subscription's outcome; the SDK's IDL is not here, so the constants are this stand-in's own. */
public enum ReturnCode {
    SUCCESS(0), FAILURE(1);

    private final int value;

    ReturnCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The constant with this wire value, or null for a value that no constant has. */
    public static ReturnCode findByValue(int value) {
        for (ReturnCode constant : values()) {
            if (constant.value == value) {
                return constant;
            }
        }
        return null;
    }
}
