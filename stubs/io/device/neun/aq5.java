package io.device.neun;

/** Stand-in: the shrunk name under which the code holds kotlin.Lazy (made by dr5.a). */
public interface aq5<T> extends kotlin.Lazy<T> {}
