/*
 * Declares an empty marker annotation, itself tagged with @MarkerAnnotation.
 */
package io.device.neun;

@MarkerAnnotation
public @interface DiscoveryAnnotation {
}
