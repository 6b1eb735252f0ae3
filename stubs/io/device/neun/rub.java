package io.device.neun;

/** Stand-in: a type of kotlin-reflect's internal compiler copy, known only by its obfuscated name, whose values PairMatcher compares; no member is called. */
public interface rub {}
