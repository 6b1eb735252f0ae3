package io.device.neun;

/** Stand-in: the shrunk name of the kotlin.Deprecated annotation (its message and level). */
public @interface yb2 {
    String message();

    dc2 level() default dc2.WARNING;
}
