package io.device.neun;

/** Stand-in: an unidentified library's comparison of two items. */
public final class ItemComparison {
    private ItemComparison() {}

    /** Whether two items count as the same. */
    public interface Predicate {
        boolean test(Item first, Item second);
    }
}
