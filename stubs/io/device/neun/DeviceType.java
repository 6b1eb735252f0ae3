package io.device.neun;

/** Stand-in: the device-discovery SDK's device types that its discovery manager tells apart; the values are this stand-in's own. */
public enum DeviceType {
    WHISPER_CAST(8);

    private final int value;

    DeviceType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
