package io.device.neun;

import java.util.AbstractSet;
import java.util.Comparator;
import java.util.Iterator;
import java.util.SortedMap;
import java.util.SortedSet;

/** Stand-in: Guava's Maps views (package-private in the served Guava) that SortedTable uses. */
public final class MapViews {
    private MapViews() {}

    /** The keys of a sorted map as a sorted set, read through to the map. */
    public static class SortedKeySet<K> extends AbstractSet<K> implements SortedSet<K> {
        public final SortedMap<K, ?> map;

        public SortedKeySet(SortedMap<K, ?> map) {
            this.map = map;
        }

        @Override public Iterator<K> iterator() { return map.keySet().iterator(); }
        @Override public int size() { return map.size(); }
        @Override public boolean contains(Object key) { return map.containsKey(key); }
        @Override public boolean remove(Object key) { return map.keySet().remove(key); }
        @Override public Comparator<? super K> comparator() { return map.comparator(); }
        @Override public SortedSet<K> subSet(K from, K to) { return new SortedKeySet<>(map.subMap(from, to)); }
        @Override public SortedSet<K> headSet(K to) { return new SortedKeySet<>(map.headMap(to)); }
        @Override public SortedSet<K> tailSet(K from) { return new SortedKeySet<>(map.tailMap(from)); }
        @Override public K first() { return map.firstKey(); }
        @Override public K last() { return map.lastKey(); }
    }
}
