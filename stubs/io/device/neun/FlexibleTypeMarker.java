package io.device.neun;

/** Stand-in: kotlin-reflect's FlexibleTypeMarker, a type with a lower and an upper bound; no member is called. */
public interface FlexibleTypeMarker extends KotlinTypeMarker {}
