package io.device.neun;

/**
 * Joins uj5 and dj5 over the same value type V.
 */
public interface ij5<D, E, V> extends uj5<D, E, V>, dj5<V> {

    @mo7
    ij5.a<D, E, V> g();

    void i0(D d, E e, V v);

    interface a<D, E, V> extends dj5.a<V>, q84<D, E, V, j3c> {
    }
}
