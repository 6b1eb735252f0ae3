/*
 * Kotlin property over two receivers that is also mutable; g returns a nested type that is both a
 * setter and a three-argument Unit function.
 */
package io.device.neun;

import kotlin.Unit;
import kotlin.reflect.KMutableProperty;
import kotlin.reflect.KProperty2;
import kotlin.jvm.functions.Function3;
import org.jetbrains.annotations.NotNull;

public interface ij5<D, E, V> extends KProperty2<D, E, V>, KMutableProperty<V> {

    @NotNull
    ij5.a<D, E, V> g();

    void i0(D d, E e, V v);

    interface a<D, E, V> extends KMutableProperty.Setter<V>, Function3<D, E, V, Unit> {
    }
}
