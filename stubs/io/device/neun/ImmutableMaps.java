package io.device.neun;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in: Coil's internal map helper (toImmutableMap) that Tags calls: an unmodifiable copy in the same order. */
public final class ImmutableMaps {
    private ImmutableMaps() {}

    public static <K, V> Map<K, V> copyOf(Map<? extends K, ? extends V> map) {
        return Collections.unmodifiableMap(new LinkedHashMap<>(map));
    }
}
