package io.device.neun;

/** Stand-in: the device-discovery SDK's Thrift enum of the file service's open modes; the SDK's IDL is not here, so the constants are this stand-in's own. */
public enum FileMode {
    READ(0), WRITE(1), APPEND(2);

    private final int value;

    FileMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The constant with this wire value, or null for a value that no constant has. */
    public static FileMode findByValue(int value) {
        for (FileMode constant : values()) {
            if (constant.value == value) {
                return constant;
            }
        }
        return null;
    }
}
