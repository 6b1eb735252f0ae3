package io.device.neun;

/** Stand-in: the value type of an unidentified library that MapHolder keeps by int key; no member is called. */
public interface MapValue {}
