/*
 * Lazily computed value. The first getValue runs the initializer under a lock, stores the result
 * and drops the initializer, and later calls read the stored field without locking. A sentinel
 * marks the not-yet-computed state, so a null result is cached like any other value. Serialization
 * substitutes an already-initialized holder, which forces the computation.
 */
package io.device.neun;

import java.io.Serializable;
import androidx.annotation.Nullable;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.InitializedLazyImpl;
import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.internal.Intrinsics;

public final class LazyValue<T> implements Lazy<T>, Serializable {
    @Nullable
    private Function0<? extends T> initializer;

    @Nullable
    private volatile Object _value;
    @NonNullParam
    private final Object lock;

    public LazyValue(@NonNullParam final Function0<? extends T> initializer, @Nullable Object lock) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        this.initializer = initializer;
        this._value = UNINITIALIZED_VALUE.INSTANCE;
        // A null lock makes the instance its own monitor.
        if (lock == null) {
            lock = this;
        }
        this.lock = lock;
    }

    public LazyValue(Function0<? extends T> function0, Object obj, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask bit value 2 means the lock argument was omitted; for example, with mask 2 obj is
        // ignored, null is passed, and the instance locks on itself.
        this(function0, (i & 2) != 0 ? null : obj);
    }

    private final Object writeReplace() {
        return new InitializedLazyImpl<>(getValue());
    }

    @Override
    public boolean isInitialized() {
        return this._value != UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override
    public T getValue() {
        T t;
        Object obj = this._value;
        if (obj != UNINITIALIZED_VALUE.INSTANCE) {
            return (T) obj;
        }
        synchronized (this.lock) {
            // Re-read inside the lock, because another thread may have finished initializing
            // between the first check and acquiring the lock; this keeps the initializer from
            // running twice.
            Object obj2 = _value;
            t = (T) obj2;
            if (obj2 == UNINITIALIZED_VALUE.INSTANCE) {
                Function0<? extends T> function0 = this.initializer;
                Intrinsics.checkNotNull(function0);
                Object invoke = function0.invoke();
                _value = invoke;
                // Clearing the initializer lets whatever it captured be garbage-collected.
                initializer = null;
                t = (T) invoke;
            }
        }
        return t;
    }

    @Override
    @NonNullParam
    public String toString() {
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
