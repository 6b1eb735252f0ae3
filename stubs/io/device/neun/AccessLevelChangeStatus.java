package io.device.neun;

/** Stand-in: the device-discovery SDK's Thrift enum of the outcome of an activity's access-level change; the SDK's IDL is not here, so the constants are this stand-in's own. */
public enum AccessLevelChangeStatus {
    CHANGED(0), UNCHANGED(1), REFUSED(2);

    private final int value;

    AccessLevelChangeStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The constant with this wire value, or null for a value that no constant has. */
    public static AccessLevelChangeStatus findByValue(int value) {
        for (AccessLevelChangeStatus constant : values()) {
            if (constant.value == value) {
                return constant;
            }
        }
        return null;
    }
}
