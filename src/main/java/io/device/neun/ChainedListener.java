/*
 * Declares two empty marker interfaces, the second nested in the first, and both extend
 * KMappedMarker.
 */
package io.device.neun;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface ChainedListener extends KMappedMarker {
  interface ExtraListener extends KMappedMarker {}
}
