package io.device.neun;

/** Stand-in: the renamed name under which the code uses kotlin.Lazy (made by dr5.a). */
public interface aq5<T> extends kotlin.Lazy<T> {}
