package io.device.neun;

/** Stand-in: the shrunk name of kotlin-reflect's Name (one segment of a qualified name); no member is called. */
public interface yg7 {}
