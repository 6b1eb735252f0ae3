package io.device.neun;

/** Stand-in: the name under which the code uses androidx.annotation.Nullable (a renamed library annotation). */
public @interface NullableParam {}
