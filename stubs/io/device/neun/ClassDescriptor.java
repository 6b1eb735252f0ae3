package io.device.neun;

/** Stand-in: kotlin-reflect's ClassDescriptor, the class that an override is checked in; no member is called. */
public interface ClassDescriptor {}
