package io.device.neun;

/** Stand-in: the device-discovery SDK's Thrift enum of a service's access level, whose values its callers test as bit flags; the SDK's IDL is not here, so the values are this stand-in's own. */
public enum AccessLevel implements BitMask.Flag {
    DEFAULT(0), ANY(1), LOCAL(2), SYSTEM(4), BROKER(8), FULL(16), LEVEL_A(32), LEVEL_B(64), LEVEL_C(128), LEVEL_D(256), LEVEL_E(512), LEVEL_F(1024), LEVEL_G(2048);

    private final int value;

    AccessLevel(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    /** The constant with this wire value, or null for a value that no constant has. */
    public static AccessLevel findByValue(int value) {
        for (AccessLevel constant : values()) {
            if (constant.value == value) {
                return constant;
            }
        }
        return null;
    }

    public static AccessLevel fromValue(int value) {
        return findByValue(value);
    }
}
