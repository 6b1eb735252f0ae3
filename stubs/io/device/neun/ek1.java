package io.device.neun;

/** Stand-in: the shrunk name of HttpClient's Contract annotation (how a class behaves under threads). */
public @interface ek1 { xhb threading(); }
