package io.device.neun;

/** Stand-in: the base interface of an unidentified library that Publisher extends; it adds no member that is called. */
public interface ReactiveSource {}
