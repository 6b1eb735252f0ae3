package io.device.neun;

/** Stand-in: the scope type of an unidentified library that ScopeProvider returns; no member is called. */
public interface ScopeHandle {}
