package io.device.neun;

/** Stand-in: the shrunk name of kotlin-reflect's MemberScope, the members of a type; no member is called. */
public interface h37 {}
