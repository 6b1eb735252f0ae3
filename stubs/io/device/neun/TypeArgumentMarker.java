package io.device.neun;

/** Stand-in: kotlin-reflect's TypeArgumentMarker, one argument of a type; no member is called. */
public interface TypeArgumentMarker {}
