package io.device.neun;

/** Stand-in: the device-discovery SDK's flags of a service's security field (TYPE_B asks for an encrypted transport, SYMMETRIC for symmetric discovery); the values are this stand-in's own. */
public enum ServiceTypeFlags implements BitMask.Flag {
    SYMMETRIC(1), TYPE_B(2), TYPE_C(4), TYPE_D(8), TYPE_F(16);

    private final int value;

    ServiceTypeFlags(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
