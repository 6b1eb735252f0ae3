package io.device.neun;

/** Stand-in: the base item interface of an unidentified library that TypedItem extends; no member is called. */
public interface BaseItem {}
