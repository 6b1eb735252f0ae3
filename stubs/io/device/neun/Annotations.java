package io.device.neun;

/** Stand-in: kotlin-reflect's Annotations, the annotations of a declaration or type; no member is called. */
public interface Annotations {}
