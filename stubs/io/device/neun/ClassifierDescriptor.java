package io.device.neun;

/** Stand-in: kotlin-reflect's ClassifierDescriptor, the declaration of a type constructor; no member is called. */
public interface ClassifierDescriptor {}
