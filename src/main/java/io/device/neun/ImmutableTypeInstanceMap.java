package io.device.neun;

import java.util.Map;
import com.google.common.collect.ClassToInstanceMap;
import com.google.common.collect.ForwardingMap;
import com.google.common.collect.ImmutableMap;
import com.google.common.reflect.TypeToken;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.errorprone.annotations.DoNotCall;

/**
 * {@link ClassToInstanceMap} implementation backed by an immutable map. Instances are created using
 * {@link #builder()}.
 */
@Immutable
public final class ImmutableTypeInstanceMap<B> extends ForwardingMap<TypeToken<? extends B>, B> implements ClassToInstanceMap<B> {

    /**
     * A builder for creating immutable type-to-instance maps.
     */
    @Immutable
    public static final class Builder<B> {
        public final ImmutableMap.Builder<TypeToken<? extends B>, B> builderDelegate = ImmutableMap.builder();

        /**
         * Creates an empty builder.
         */
        public Builder() {
        }

        /**
         * Associates {@code key} with {@code value} in the built map.
         */
        @CanIgnoreReturnValue
        public <T extends B> Builder<B> putInstance(TypeToken<T> key, T value) {
            // Keys are canonicalized on insert because getInstance canonicalizes its argument too;
            // storing the raw token would make those lookups miss.
            builderDelegate.put(key.canonicalized(), value);
            return this;
        }

        /**
         * Associates {@code key} with {@code value} in the built map.
         */
        @CanIgnoreReturnValue
        public <T extends B> Builder<B> putInstanceByClass(Class<T> key, T value) {
            // Stored uncanonicalized, in the same SimpleTypeToken form that getInstanceByClass
            // builds for its lookup.
            builderDelegate.put(new TypeToken.SimpleTypeToken<>(key), value);
            return this;
        }

        /**
         * Returns a newly-created immutable type-to-instance map.
         */
        public ImmutableTypeInstanceMap<B> build() {
            return new ImmutableTypeInstanceMap<>(builderDelegate.build());
        }
    }

    /**
     * Keys and values are tied only by the generic bound on the put methods; the map itself does
     * not enforce that a value is an instance of its key type.
     */
    public final ImmutableMap<TypeToken<? extends B>, B> delegate;

    public ImmutableTypeInstanceMap(ImmutableMap<TypeToken<? extends B>, B> delegate) {
        this.delegate = delegate;
    }

    /**
     * Returns a new builder.
     */
    @SuppressWarnings("rawtypes")
    public static <B> Builder<B> builder() {
        return new Builder<B>();
    }

    /**
     * Returns an empty map.
     */
    public static <B> ImmutableTypeInstanceMap<B> of() {
        return new ImmutableTypeInstanceMap<>(ImmutableMap.of());
    }

    @SuppressWarnings("unchecked")
    @Override
    @Deprecated
    @DoNotCall("Always throws UnsupportedOperationException")
    @CanIgnoreReturnValue
    public <T extends B> T putInstanceUnchecked(TypeToken<T> type, T value) {
        // The map is immutable after build(), so every mutator throws instead of changing state.
        throw new UnsupportedOperationException();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends B> T getInstance(TypeToken<T> type) {
        // The unchecked cast holds because the builder only accepts values of the key's own type
        // T.
        return (T) lookupInstance(type.canonicalized());
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends B> T getInstanceByClass(Class<T> type) {
        // Lookup by class must build the same token form used in putInstanceByClass, or the entry
        // is not found.
        return (T) lookupInstance(new TypeToken.SimpleTypeToken<>(type));
    }

    /**
     * ForwardingMap sends its Map calls to this backing map.
     */
    @Override
    public Map<TypeToken<? extends B>, B> delegate() {
        return delegate;
    }

    @Override
    public Map<TypeToken<? extends B>, B> asMap() {
        return delegate;
    }

    /**
     * Guaranteed to throw an exception and leave the map unmodified.
     *
     * @throws UnsupportedOperationException always
     * @deprecated Unsupported operation.
     */
    @SuppressWarnings("unchecked")
    @Override
    @Deprecated
    @DoNotCall("Always throws UnsupportedOperationException")
    @CanIgnoreReturnValue
    public B put(TypeToken<? extends B> key, B value) {
        throw new UnsupportedOperationException();
    }

    /**
     * Guaranteed to throw an exception and leave the map unmodified.
     *
     * @throws UnsupportedOperationException always
     * @deprecated Unsupported operation.
     */
    @Deprecated
    @Override
    @DoNotCall("Always throws UnsupportedOperationException")
    public void putAll(Map<? extends TypeToken<? extends B>, ? extends B> map) {
        throw new UnsupportedOperationException();
    }

    /**
     * Guaranteed to throw an exception and leave the map unmodified.
     *
     * @throws UnsupportedOperationException always
     * @deprecated Unsupported operation.
     */
    @Deprecated
    @DoNotCall("Always throws UnsupportedOperationException")
    @CanIgnoreReturnValue
    public B putInstance(TypeToken<? extends B> type, B value) {
        throw new UnsupportedOperationException();
    }

    @SuppressWarnings("unchecked")
    public final <T extends B> T lookupInstance(TypeToken<T> type) {
        // Returns null when no entry exists for the token, following the Map get contract.
        return (T) delegate.get(type);
    }

    /**
     * Guaranteed to throw an exception and leave the map unmodified.
     *
     * @throws UnsupportedOperationException always
     * @deprecated Unsupported operation.
     */
    @Override
    @Deprecated
    @DoNotCall("Always throws UnsupportedOperationException")
    @CanIgnoreReturnValue
    public <T extends B> T putInstanceByClass(Class<T> type, T value) {
        throw new UnsupportedOperationException();
    }
}
