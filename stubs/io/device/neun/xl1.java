package io.device.neun;

/** Stand-in: the shrunk name under which the code takes kotlin's CoroutineContext. */
public interface xl1 extends kotlin.coroutines.CoroutineContext {}
