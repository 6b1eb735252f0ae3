/*
 * Final class with no members, holding no state or behavior.
 */
package io.device.neun;

public final class NoOpHolderB {
}
