/*
 * Final class with no members, holding no code or state.
 */
package io.device.neun;

public final class ViewUtilsA {
}
