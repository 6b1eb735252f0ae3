package io.device.neun;

import java.util.Random;

/** Stand-in: the device-discovery SDK's shared random number generator. */
public final class RandomSource {
    public static final Random generator = new Random();

    private RandomSource() {}
}
