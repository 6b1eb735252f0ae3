/*
 * Declares an empty final class that has no members or behavior.
 */
package io.device.neun;

public final class ReservedMarker {
}
