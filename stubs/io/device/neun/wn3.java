package io.device.neun;

/** Stand-in: the shrunk name of androidx's @FloatRange annotation. */
public @interface wn3 { double from(); double to(); }
