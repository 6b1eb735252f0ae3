package io.device.neun;

/** Stand-in: the base of TypedItem in an unidentified model of classes; no member is called. */
public interface BaseItem {}
