package io.device.neun;

/** Stand-in: the base item interface of an unidentified model of classes, which TypedItem extends; no member is called. */
public interface BaseItem {}
