package io.device.neun;

/** Stand-in: the shrunk name under which the code takes kotlinx-coroutines' FlowCollector. */
public interface dp3<T> extends kotlinx.coroutines.flow.FlowCollector<T> {}
