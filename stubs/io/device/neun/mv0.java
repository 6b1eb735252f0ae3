package io.device.neun;

/** Stand-in: a value type of an unidentified library, known only by its obfuscated name; PendingState holds one. No member is called. */
public interface mv0 {}
