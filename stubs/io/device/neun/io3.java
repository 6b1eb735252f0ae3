package io.device.neun;

/** Stand-in: the shrunk name under which the code takes kotlinx-coroutines' Flow. */
public interface io3<T> extends kotlinx.coroutines.flow.Flow<T> {}
