package io.device.neun;

/** Stand-in: the shrunk name of kotlin-reflect's internal TypeConstructor (a stub type's constructor, which PairMatcher compares); no member is called. */
public interface rub {}
