package io.device.neun;

/** Stand-in: kotlin-reflect's KotlinTypeRefiner, which a type or constructor is refined with; no member is called. */
public interface KotlinTypeRefiner {}
