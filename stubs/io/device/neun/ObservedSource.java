package io.device.neun;

/** Stand-in: the observed source of an unidentified library that ResultObserver watches; no member is called. */
public interface ObservedSource<T> {}
