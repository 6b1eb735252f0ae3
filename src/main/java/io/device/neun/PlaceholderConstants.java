/*
 * An empty final class with no declared fields, methods or constructors.
 */
package io.device.neun;

public final class PlaceholderConstants {}
