package io.device.neun;

/** Stand-in: the name under which the code uses androidx.annotation.NonNull (a renamed library annotation). */
public @interface tn7 {}
