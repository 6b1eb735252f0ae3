/*
 * Returns a new, not yet completed CompletableFuture for callers to complete later.
 */
package io.device.neun;

import java.util.concurrent.CompletableFuture;

public final class FutureFactory {
    public static <T> CompletableFuture<T> create() {
        return new CompletableFuture<T>();
    }
}
