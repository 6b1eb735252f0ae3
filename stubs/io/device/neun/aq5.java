package io.device.neun;

import kotlin.Lazy;

/** Stand-in: the shrunk name under which the code holds kotlin.Lazy. */
public interface aq5<T> extends Lazy<T> {}
