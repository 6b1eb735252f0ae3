/*
 * Declares an empty final class with no members of its own.
 */
package io.device.neun;

public final class UnusedStubA {
}
