package io.device.neun;

/**
 * Arithmetic helpers for powers of two on values of type {@code int}.
 */
public final class PowersOfTwo {
    public PowersOfTwo() {
        throw new IllegalStateException("No instances!");
    }

    /**
     * Returns {@code true} if {@code x & (x - 1)} is zero, i.e. {@code x} is zero or has a single bit set.
     */
    public static boolean isPowerOfTwo(final int x) {
        // Also true for 0 and for Integer.MIN_VALUE, since each has at most one bit set.
        return (x & (x - 1)) == 0;
    }

    /**
     * Returns the smallest power of two greater than or equal to {@code x}.
     */
    public static int nextPowerOfTwo(final int x) {
        // Example: x=5 gives 32-nlz(4)=3, then 1<<3=8. x=0 yields 1, and x above 2^30 overflows to
        // Integer.MIN_VALUE.
        return 1 << (Integer.SIZE - Integer.numberOfLeadingZeros(x - 1));
    }

}
