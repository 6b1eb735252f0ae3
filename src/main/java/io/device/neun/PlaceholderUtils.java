/*
 * An empty final class; it declares no state and no methods.
 */
package io.device.neun;

public final class PlaceholderUtils {}
