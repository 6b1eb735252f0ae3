package io.device.neun;

/** Stand-in: the name under which the code uses androidx.annotation.RequiresApi (a renamed library annotation). */
public @interface oi9 { int value() default 1; int api() default 1; }
