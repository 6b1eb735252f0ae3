package io.device.neun;

/** Stand-in: the device-discovery SDK's Thrift enum of a seek request (to a position, or by an offset from the current one); the SDK's IDL is not here, so the constants are this stand-in's own. */
public enum SeekMode {
    ABSOLUTE(0), RELATIVE(1);

    private final int value;

    SeekMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The constant with this wire value, or null for a value that no constant has. */
    public static SeekMode findByValue(int value) {
        for (SeekMode constant : values()) {
            if (constant.value == value) {
                return constant;
            }
        }
        return null;
    }
}
