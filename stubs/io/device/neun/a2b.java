package io.device.neun;

/** Stand-in: the shrunk name of kotlin-reflect's StubTypeMarker; no member is called. */
public interface a2b {}
