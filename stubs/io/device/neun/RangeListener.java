package io.device.neun;

/** Stand-in: the base listener of an unidentified library that RangeCallback extends; no member is called. */
public interface RangeListener {}
