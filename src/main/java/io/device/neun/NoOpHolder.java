package io.device.neun;

/**
 * Empty final class with no fields or methods, so only its type and instances can be used.
 */
public final class NoOpHolder {
}
