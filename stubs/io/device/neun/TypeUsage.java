package io.device.neun;

/** Stand-in: kotlin-reflect's internal TypeUsage (where a Java type is used), which TypeAttributesKt takes; no member is called. */
public enum TypeUsage {}
