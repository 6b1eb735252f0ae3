package io.device.neun;

/** Stand-in: the device-discovery SDK's comparison of an int field with an enum constant's value. */
public final class ObjectUtils {
    private ObjectUtils() {}

    public static boolean isEqual(int value, BitMask.Flag flag) {
        return value == flag.getValue();
    }
}
