package io.device.neun;

/** Stand-in: the device-discovery SDK's Thrift enum of a property-service call's outcome; the SDK's IDL is not here, so the constants are this stand-in's own. */
public enum ResultCode {
    SUCCESS(0), FAILURE(1);

    private final int value;

    ResultCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The constant with this wire value, or null for a value that no constant has. */
    public static ResultCode findByValue(int value) {
        for (ResultCode constant : values()) {
            if (constant.value == value) {
                return constant;
            }
        }
        return null;
    }
}
