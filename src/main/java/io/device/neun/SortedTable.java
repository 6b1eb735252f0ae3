/*
 * A two-key table whose rows live in a SortedMap from row key to a column map, with a supplier
 * that creates the column maps. The row map and row key set come back as sorted views. headMap,
 * subMap and tailMap each build a new SortedTable over the backing map's range view with the same
 * factory. Because SortedMap range views are backed by their source map, changes through a range
 * table reach this table.
 */
package io.device.neun;

import java.util.Comparator;
import java.util.Map;
import java.util.Objects;
import java.util.SortedMap;
import java.util.SortedSet;

import javax.annotation.CheckForNull;
import com.google.common.base.Supplier;
import com.google.common.annotations.GwtCompatible;

@GwtCompatible
@MarkerAnnotation
public class SortedTable<R, C, V> extends MapBackedTable<R, C, V> implements SortedRowTable<R, C, V> {
	/**
	 * Inner class, so its range methods can reach the enclosing table's factory and backing map.
	 */
	public class SortedRowMap extends MapBackedTable<R, C, V>.RowMap implements SortedMap<R, Map<C, V>> {
		public SortedRowMap() {
		}

		@CheckForNull
		@Override
		public Comparator<? super R> comparator() {
			// A null comparator from the backing map means rows follow their natural ordering.
			return getBackingMap().comparator();
		}

		@Override
		public SortedSet<R> createKeySet() {
			// Supplies the sorted key set that keySet below casts to.
			return new MapViews.SortedKeySet<R>(this);
		}

		@Override
		public R firstKey() {
			return getBackingMap().firstKey();
		}

		@Override
		public SortedSet<R> keySet() {
			return (SortedSet<R>)super.keySet();
		}

		@Override
		public SortedMap<R, Map<C, V>> headMap(R rEndKey) {
			Objects.requireNonNull(rEndKey);
			// The range view shares storage with this table, and the new table reuses this table's
			// factory for any column maps it creates.
			return new SortedTable<R, C, V>(getBackingMap().headMap(rEndKey), SortedTable.this.factory).rowMap();
		}

		@Override
		public R lastKey() {
			return (R)getBackingMap().lastKey();
		}

		@Override
		public SortedMap<R, Map<C, V>> subMap(R rFromKey, R rToKey) {
			// Null bounds are rejected here even when the backing map's comparator might accept
			// them.
			Objects.requireNonNull(rFromKey);
			Objects.requireNonNull(rToKey);
			return new SortedTable<R, C, V>(getBackingMap().subMap(rFromKey, rToKey), SortedTable.this.factory).rowMap();
		}

		@Override
		public SortedMap<R, Map<C, V>> tailMap(R rFromKey) {
			Objects.requireNonNull(rFromKey);
			return new SortedTable<R, C, V>(getBackingMap().tailMap(rFromKey), SortedTable.this.factory).rowMap();
		}

	}

	private static final long serialVersionUID = 0L;

	/**
	 * Static accessor that returns the backing map of another table as a raw SortedMap.
	 */
	public static SortedMap backingMapOf(SortedTable table) {
		return table.getBackingMap();
	}

	/**
	 * Only a SortedMap can be passed in, which keeps the cast in getBackingMap valid.
	 */
	public SortedTable(SortedMap<R, Map<C, V>> backingMap, Supplier<? extends Map<C, V>> factory) {
		super(backingMap, factory);
	}

	@Override
	public SortedSet<R> rowKeySet() {
		// Reads the keys through the row map, so they come back in the backing map's order.
		return (SortedSet<R>)this.rowMap().keySet();
	}

	@Override
	public SortedMap<R, Map<C, V>> rowMap() {
		// The cast relies on createRowMap below producing a SortedRowMap.
		return (SortedMap<R, Map<C, V>>)super.rowMap();
	}

	@Override
	public SortedMap<R, Map<C, V>> createRowMap() {
		return new SortedRowMap();
	}

	public final SortedMap<R, Map<C, V>> getBackingMap() {
		// Sorted access such as first and last key and the range views goes through this typed
		// view of the inherited field.
		return (SortedMap<R, Map<C, V>>)this.backingMap;
	}

}
