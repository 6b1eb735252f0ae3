package io.device.neun;

/** Stand-in: the shrunk name of Guava's @GwtCompatible annotation. */
public @interface wv2 {}
