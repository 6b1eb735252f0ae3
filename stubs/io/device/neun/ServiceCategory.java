package io.device.neun;

/** Stand-in: the device-discovery SDK's flags of a service's category field (BRIDGE relays to other devices, CATEGORY_F allows direct app connections); the values are this stand-in's own. */
public enum ServiceCategory implements BitMask.Flag {
    BRIDGE(1), CATEGORY_B(2), CATEGORY_F(4);

    private final int value;

    ServiceCategory(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
