package io.device.neun;

/** Stand-in: kotlin-reflect's CallableDescriptor, a function or property declaration; no member is called. */
public interface CallableDescriptor {}
