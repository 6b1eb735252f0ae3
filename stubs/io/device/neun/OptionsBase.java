package io.device.neun;

/** Stand-in: the options base class of an unidentified library that DefaultOptions extends; no member is called. */
public class OptionsBase {}
