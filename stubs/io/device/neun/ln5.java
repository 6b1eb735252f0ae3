package io.device.neun;

/** Stand-in: the shrunk name of kotlin.KotlinNothingValueException (final in kotlin), thrown after a call that never returns. */
public class ln5 extends RuntimeException {}
