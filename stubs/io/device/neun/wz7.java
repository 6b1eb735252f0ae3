package io.device.neun;

/** Stand-in: the shrunk name of HttpClient's Obsolete annotation. */
public @interface wz7 {}
