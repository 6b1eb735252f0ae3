package io.device.neun;

import java.util.HashMap;
import java.util.Map;

public enum HashMapSupplier implements p5b<Map<Object, Object>> {
    INSTANCE;

    /**
     * The unchecked cast holds because get() always returns a new, empty HashMap.
     */
    public static <K, V> p5b<Map<K, V>> asSupplier() {
        return (p5b<Map<K, V>>) (p5b) HashMapSupplier.INSTANCE;
    }

    @Override
    public Map<Object, Object> get() {
        return new HashMap<Object, Object>();
    }
}
