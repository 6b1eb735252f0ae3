/*
 * Empty interface with no members, marked only by the xn7 annotation.
 */
package io.device.neun;

@xn7
public interface Tag {
}
