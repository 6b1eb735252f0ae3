package io.device.neun;

/** Stand-in: App Center's log (not served) under its obfuscated name, which l1's channel callbacks take; no member is called. */
public interface n26 {}
