package io.device.neun;

/** Stand-in: Guava's RowSortedTable under a renamed name, with the members that SortedTable gives: its rows sorted by key. */
public interface SortedRowTable<R, C, V> {
    java.util.SortedSet<R> rowKeySet();

    java.util.SortedMap<R, java.util.Map<C, V>> rowMap();
}
