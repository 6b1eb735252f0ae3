/*
 * Final subclass of AbstractMarker with no members, so it inherits everything.
 */
package io.device.neun;

public final class DefaultMarker extends AbstractMarker {
}
