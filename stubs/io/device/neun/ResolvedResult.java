package io.device.neun;

/** Stand-in: the result type of an unidentified library that Resolver2 returns; no member is called. */
public interface ResolvedResult {}
