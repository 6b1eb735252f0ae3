package io.device.neun;

/**
 * Declares no members; subclasses supply all behaviour for K and V.
 */
@wv2
@ai4(emulated = true)
public abstract class KeyValueBase<K, V> {}
