/*
 * Declares an empty interface whose only content is the xn7 annotation.
 */
package io.device.neun;

@xn7
public interface MarkerInterface {
}
