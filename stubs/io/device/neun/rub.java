package io.device.neun;

/** Stand-in: the shrunk name of kotlin-reflect's TypeConstructor, as a stub type's constructor; no member is called. */
public interface rub {}
