package io.device.neun;

/** Stand-in: the request type of an unidentified library that Resolver2 takes; no member is called. */
public interface ResolveRequest {}
