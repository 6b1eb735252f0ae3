package io.device.neun;

/** Stand-in: the shrunk name of kotlin.DeprecationLevel, as the level of the yb2 annotation. */
public enum dc2 { WARNING, ERROR, HIDDEN }
