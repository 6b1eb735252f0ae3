package io.device.neun;

/** Stand-in: the device-discovery SDK's security levels of a service; the registrar compares a service's security with NONE. */
public enum Security {
    NONE(0);

    private final int value;

    Security(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
