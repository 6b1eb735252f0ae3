/*
 * Immutable pool sizing made of a core size, a maximum size and a growable flag. The two factories
 * differ only in that flag.
 */
package io.device.neun;

import androidx.annotation.RequiresApi;

@RequiresApi(21)
public class PoolConfig {

    public final int coreSize;
    public final int maxSize;
    public final boolean growable;

    /**
     * Values are stored as given; nothing checks that coreSize is at most maxSize or that either
     * is positive.
     */
    public PoolConfig(int coreSize, int maxSize, boolean growable) {
        this.coreSize = coreSize;
        this.maxSize = maxSize;
        this.growable = growable;
    }

    /**
     * Creates a growable configuration.
     */
    public static PoolConfig createGrowable(int coreSize, int maxSize) {
        return new PoolConfig(coreSize, maxSize, true);
    }

    /**
     * Creates a fixed configuration.
     */
    public static PoolConfig createFixed(int coreSize, int maxSize) {
        return new PoolConfig(coreSize, maxSize, false);
    }
}
