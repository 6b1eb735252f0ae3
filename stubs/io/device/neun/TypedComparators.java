package io.device.neun;

import java.util.Objects;

/** Stand-in: an unidentified library's comparisons that TypedComparator hands its accessors to. */
public final class TypedComparators {
    private TypedComparators() {}

    /** Items are the same when the first accessor reads equal values and, with the flag, so does the second. */
    public static boolean compare(boolean useFlag, Accessor first, Accessor second, Item c1, Item c2) {
        if (!Objects.equals(first.get(c1), first.get(c2))) {
            return false;
        }
        return !useFlag || Objects.equals(second.get(c1), second.get(c2));
    }
}
