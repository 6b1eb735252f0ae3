package io.device.neun;

/** Stand-in: kotlin-reflect's KotlinTypeMarker, a type as the type checker's context sees it; no member is called. */
public interface KotlinTypeMarker {}
