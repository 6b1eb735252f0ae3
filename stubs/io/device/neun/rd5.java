package io.device.neun;

import com.google.common.collect.Sets;
import java.util.Set;

/** Stand-in: an obfuscated name of Guava's Sets in the device-discovery SDK (a = newConcurrentHashSet); hands on. */
public final class rd5 {
    private rd5() {}

    public static <E> Set<E> a() {
        return Sets.newConcurrentHashSet();
    }
}
