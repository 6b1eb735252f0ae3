/*
 * Functional interface taking five arguments, returning one result, and allowed to throw any
 * Throwable.
 */
package io.device.neun;

@FunctionalInterface
public interface ThrowingFunction5<T1, T2, T3, T4, T5, R> {
    R invoke(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5) throws Throwable;
}
