package io.device.neun;

/** Stand-in: the renamed name under which the code uses kotlin.ExperimentalStdlibApi (an opt-in marker). */
public @interface KotlinSourceMarker {}
