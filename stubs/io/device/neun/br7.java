package io.device.neun;

/** Stand-in: the name under which the code uses org.jetbrains.annotations.Nullable (a renamed library annotation). */
public @interface br7 {}
