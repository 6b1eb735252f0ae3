/*
 * Contract with a single method reporting whether something is available.
 */
package io.device.neun;

public interface Availability {

  boolean isAvailable();
}
