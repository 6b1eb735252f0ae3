/*
 * Declares an empty final class with no members or behaviour.
 */
package io.device.neun;

public final class EmptyMarker4 {
}
