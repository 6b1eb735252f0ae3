package io.device.neun;

/** Stand-in: the base element of kotlin-reflect's internal Java-structure model that Annotatable extends; no member is called. */
public interface Element {}
