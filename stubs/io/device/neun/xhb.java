package io.device.neun;

/** Stand-in: the shrunk name of HttpClient's ThreadingBehavior, as the value of the ek1 annotation. */
public enum xhb { IMMUTABLE, IMMUTABLE_CONDITIONAL, SAFE, SAFE_CONDITIONAL, UNSAFE }
