/*
 * Declares an empty final class with no members.
 */
package io.device.neun;

public final class EmptyHolder3 {
}
