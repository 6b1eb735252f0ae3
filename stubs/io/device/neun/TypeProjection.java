package io.device.neun;

/** Stand-in: kotlin-reflect's TypeProjection, one argument of a type (compared by equals); no member is called. */
public interface TypeProjection {}
