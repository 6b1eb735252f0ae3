/*
 * Adds Long.hashCode(value) to seed and multiplies by multiplier, with int overflow wrapping.
 */
package io.device.neun;

public abstract class HashUtil {

    public  static int combine(long value, int seed, int multiplier) {
        return multiplier * (seed + Long.hashCode(value));
    }
}
