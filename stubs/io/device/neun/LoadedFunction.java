package io.device.neun;

/** Stand-in: kotlin-reflect's SimpleFunctionDescriptor under a renamed name, a function read from metadata; no member is called. */
public interface LoadedFunction {}
