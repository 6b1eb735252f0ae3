package io.device.neun;

import java.util.AbstractSet;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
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

        // Through the entries: the map's keySet() may be this set (SortedTable's row map).
        @Override public Iterator<K> iterator() {
            Iterator<? extends Map.Entry<K, ?>> entries = map.entrySet().iterator();
            return new Iterator<K>() {
                @Override public boolean hasNext() { return entries.hasNext(); }
                @Override public K next() { return entries.next().getKey(); }
                @Override public void remove() { entries.remove(); }
            };
        }
        @Override public int size() { return map.size(); }
        @Override public boolean contains(Object key) { return map.containsKey(key); }
        @Override public boolean remove(Object key) {
            if (!map.containsKey(key)) return false;
            map.remove(key);
            return true;
        }
        @Override public Comparator<? super K> comparator() { return map.comparator(); }
        @Override public SortedSet<K> subSet(K from, K to) { return new SortedKeySet<>(map.subMap(from, to)); }
        @Override public SortedSet<K> headSet(K to) { return new SortedKeySet<>(map.headMap(to)); }
        @Override public SortedSet<K> tailSet(K from) { return new SortedKeySet<>(map.tailMap(from)); }
        @Override public K first() { return map.firstKey(); }
        @Override public K last() { return map.lastKey(); }
    }
}
