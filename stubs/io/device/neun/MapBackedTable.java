package io.device.neun;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Map;
import java.util.Set;
import com.google.common.base.Supplier;

/**
 * Stand-in: Guava's StandardTable (package-private in the served Guava) under a renamed name: a
 * table kept as a map of rows, each row a map of columns that the factory makes; rowMap is its
 * view by row, made once.
 */
public class MapBackedTable<R, C, V> {
    public final Map<R, Map<C, V>> backingMap;
    public final Supplier<? extends Map<C, V>> factory;
    private Map<R, Map<C, V>> rowMap;

    public MapBackedTable(Map<R, Map<C, V>> backingMap, Supplier<? extends Map<C, V>> factory) {
        this.backingMap = backingMap;
        this.factory = factory;
    }

    public Set<R> rowKeySet() {
        return rowMap().keySet();
    }

    public Map<R, Map<C, V>> rowMap() {
        Map<R, Map<C, V>> result = rowMap;
        return result == null ? rowMap = createRowMap() : result;
    }

    public Map<R, Map<C, V>> createRowMap() {
        return new RowMap();
    }

    /** The rows as a map, read through to the backing map; its key set is made once. */
    public class RowMap extends AbstractMap<R, Map<C, V>> {
        private Set<R> keySet;

        @Override
        public Map<C, V> get(Object key) {
            return backingMap.get(key);
        }

        @Override
        public boolean containsKey(Object key) {
            return backingMap.containsKey(key);
        }

        @Override
        public Map<C, V> remove(Object key) {
            return backingMap.remove(key);
        }

        @Override
        public Set<R> keySet() {
            Set<R> result = keySet;
            return result == null ? keySet = createKeySet() : result;
        }

        public Set<R> createKeySet() {
            return backingMap.keySet();
        }

        @Override
        public Set<Entry<R, Map<C, V>>> entrySet() {
            return new AbstractSet<Entry<R, Map<C, V>>>() {
                @Override
                public java.util.Iterator<Entry<R, Map<C, V>>> iterator() {
                    return backingMap.entrySet().iterator();
                }

                @Override
                public int size() {
                    return backingMap.size();
                }
            };
        }
    }
}
