package io.device.neun;

/** Stand-in: Guava's package-private com.google.common.*.ParametricNullness, which the Guava copies name; a marker. */
public @interface ParametricNullness {}
