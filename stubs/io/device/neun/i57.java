package io.device.neun;

/** Stand-in: protobuf-lite's MessageLite (a message) under another build's obfuscated name, the value of LazyField; no member is called. */
public interface i57 {}
