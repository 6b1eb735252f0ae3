package io.device.neun;

/** Stand-in: the shrunk name of kotlin-reflect's ClassDescriptor, as a resolved Java class; no member is called. */
public interface ex0 {}
