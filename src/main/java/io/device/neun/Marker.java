/*
 * Empty interface with no members; @Keep stops code shrinking from removing it.
 */
package io.device.neun;

import androidx.annotation.Keep;

@Keep
public interface Marker {}
