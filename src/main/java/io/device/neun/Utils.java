/*
 * Declares a final class with no fields or methods, so it cannot be extended.
 */
package io.device.neun;

public final class Utils {
}
