package io.device.neun;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in: the device-discovery SDK's set factory (newSet = a set that threads share). */
public final class Sets {
    private Sets() {}

    public static <E> Set<E> newSet() {
        return ConcurrentHashMap.newKeySet();
    }
}
