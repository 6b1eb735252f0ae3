package io.device.neun;

/** Stand-in: the name under which the code uses org.jetbrains.annotations.NotNull (a renamed library annotation). */
public @interface NotNullParam {}
