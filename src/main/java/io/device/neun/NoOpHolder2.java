/*
 * Declares an empty final class with no fields or methods.
 */
package io.device.neun;

public final class NoOpHolder2 {
}
