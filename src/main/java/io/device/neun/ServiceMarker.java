/*
 * Marker interface that declares no methods for implementers to provide.
 */
package io.device.neun;

public interface ServiceMarker {
}
