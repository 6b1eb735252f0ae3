package io.device.neun;

/** Stand-in: the shrunk name under which the code takes kotlin's Continuation. */
public interface pj1<T> extends kotlin.coroutines.Continuation<T> {}
