package io.device.neun;

/** Stand-in: kotlin-reflect's SimpleTypeMarker, a type that is not flexible; no member is called. */
public interface SimpleTypeMarker extends KotlinTypeMarker {}
