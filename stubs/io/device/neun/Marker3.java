package io.device.neun;

/** Stand-in: the renamed name of Play services' @KeepForSdk annotation. */
public @interface Marker3 {}
