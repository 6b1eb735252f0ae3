package io.device.neun;

/** Stand-in: the shrunk name of the kotlin.jvm.JvmStatic annotation. */
public @interface mh5 {}
