package io.device.neun;

/** Stand-in: kotlin-reflect's KotlinBuiltIns as the built-ins of a type; no member is called. */
public interface BuiltInTypes {}
