package io.device.neun;

/** Stand-in: a member-less marker annotation of an unidentified library, known only by its obfuscated name; MarkerInterface and Tag carry it. */
public @interface xn7 {}
