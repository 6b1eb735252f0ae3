/*
 * Single-instance supplier that builds a new empty HashMap on each get; asSupplier returns the
 * same instance cast to any key and value types.
 */
package io.device.neun;

import java.util.HashMap;
import java.util.Map;
import com.google.common.base.Supplier;

public enum HashMapSupplier implements Supplier<Map<Object, Object>> {
    INSTANCE;

    public static <K, V> Supplier<Map<K, V>> asSupplier() {
        return (Supplier<Map<K, V>>) (Supplier) HashMapSupplier.INSTANCE;
    }

    @Override
    public Map<Object, Object> get() {
        return new HashMap<Object, Object>();
    }
}
