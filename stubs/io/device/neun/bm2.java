package io.device.neun;

/** Stand-in: the name under which the code uses androidx.annotation.DoNotInline (a renamed library annotation). */
public @interface bm2 {}
