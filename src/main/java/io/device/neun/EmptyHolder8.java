/*
 * Final class that declares no fields and no methods of its own.
 */
package io.device.neun;

public final class EmptyHolder8 {
}
