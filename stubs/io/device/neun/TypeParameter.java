package io.device.neun;

/** Stand-in: kotlin-reflect's TypeParameterDescriptor under a renamed name; no member is called. */
public interface TypeParameter {}
