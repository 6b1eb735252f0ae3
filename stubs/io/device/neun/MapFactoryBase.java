package io.device.neun;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.inject.Provider;

/**
 * Stand-in: Dagger's AbstractMapFactory (package-private, and Dagger is not in the build): a
 * factory over a fixed map of providers, which its builder collects in order.
 */
public abstract class MapFactoryBase<K, V, V2> {
    public final Map<K, Provider<V>> map;

    public MapFactoryBase(Map<K, Provider<V>> map) {
        this.map = Collections.unmodifiableMap(map);
    }

    public abstract static class MapFactoryBaseBuilder<K, V, V2> {
        public final LinkedHashMap<K, Provider<V>> map;

        public MapFactoryBaseBuilder(int size) {
            map = com.google.common.collect.Maps.newLinkedHashMapWithExpectedSize(size);
        }

        public MapFactoryBaseBuilder<K, V, V2> putContribution(K key, Provider<V> provider) {
            if (key == null || provider == null) {
                throw new NullPointerException();
            }
            map.put(key, provider);
            return this;
        }

        /** Adds every provider of another map factory (or of the map that the provider gives). */
        @SuppressWarnings("unchecked")
        public MapFactoryBaseBuilder<K, V, V2> putAllContributions(Provider<Map<K, V2>> provider) {
            if (provider instanceof MapFactoryBase) {
                map.putAll(((MapFactoryBase<K, V, V2>) provider).map);
            } else {
                map.putAll((Map<K, Provider<V>>) (Map<K, ?>) provider.get());
            }
            return this;
        }
    }
}
