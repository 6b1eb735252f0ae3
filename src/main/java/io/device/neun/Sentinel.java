/*
 * Empty final class with no members, so only its type and instances can be used.
 */
package io.device.neun;

public final class Sentinel {
}
