package io.device.neun;

/** Stand-in: the renamed name of androidx's @FloatRange annotation. */
public @interface ValueRange { double from(); double to(); }
