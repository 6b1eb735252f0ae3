package io.device.neun;

/** Stand-in: the shrunk name of kotlinx-coroutines' ChannelFlow, a flow that runs through a channel. */
public interface gs0<T> extends io3<T> {}
