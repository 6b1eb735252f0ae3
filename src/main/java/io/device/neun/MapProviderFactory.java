/*
 * Collects key-to-Provider entries through a Builder and exposes the finished map as the factory's
 * value. The Builder forwards single entries and whole provider maps to the base builder. build
 * wraps the accumulated map in a new factory, and get and getMap both return that same inherited
 * map object.
 */
package io.device.neun;

import java.util.Map;

import javax.inject.Provider;

public final class MapProviderFactory<K, V> extends MapFactoryBase<K, V, Provider<V>> implements MapProvider {

    public static final class Builder<K, V> extends MapFactoryBase.MapFactoryBaseBuilder<K, V, Provider<V>> {
        public Builder(int i) {
            super(i);
        }

        @Override
        public MapFactoryBase.MapFactoryBaseBuilder putContribution(Object o, Provider provider) {
            super.putContribution((K) o, provider);
            return this;
        }

        @Override
        public MapFactoryBase.MapFactoryBaseBuilder putAllContributions(Provider provider) {
            super.putAllContributions(provider);
            return this;
        }

        public final MapProviderFactory<K, V> build() {
            return new MapProviderFactory<>(map);
        }

        /**
         * A typed form of putContribution that returns the concrete Builder, so calls can keep
         * chaining.
         */
        public final Builder<K, V> put(K k, Provider<V> provider) {
            super.putContribution(k, provider);
            return this;
        }

        public final Builder<K, V> putAllProviders(Provider<Map<K, Provider<V>>> provider) {
            super.putAllContributions(provider);
            return this;
        }
    }

    public MapProviderFactory(Map<K, Provider<V>> map) {
        super(map);
    }

    /**
     * The int is passed unchanged to the base builder's constructor.
     */
    public static <K, V> Builder<K, V> builder(int i) {
        return new Builder<>(i);
    }

    public final Map<K, Provider<V>> getMap() {
        return map;
    }

    @Override
    public final Object get() {
        return map;
    }
}
