package io.device.neun;

/** Stand-in: the device-discovery SDK's tests of bit flags in an int: any bit of a flag, all bits of a flag, or a bit of any of several flags. */
public final class BitMask {
    private BitMask() {}

    /** A flag with its bits. */
    public interface Flag {
        int getValue();
    }

    public static boolean hasFlag(int mask, Flag flag) {
        return (mask & flag.getValue()) != 0;
    }

    public static boolean contains(int mask, Flag flag) {
        return (mask & flag.getValue()) == flag.getValue();
    }

    public static boolean hasAnyFlag(int mask, Flag[] flags) {
        for (Flag flag : flags) {
            if (hasFlag(mask, flag)) {
                return true;
            }
        }
        return false;
    }
}
