package io.device.neun;

/** Stand-in: the base class of an unidentified library that DefaultMarker extends; it adds no member that is called. */
public abstract class AbstractMarker {}
