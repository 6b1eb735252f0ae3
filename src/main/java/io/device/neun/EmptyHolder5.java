/*
 * Declares a final class with no members and no behaviour.
 */
package io.device.neun;

public final class EmptyHolder5 {
}
