package io.device.neun;

/**
 * Stand-in: kotlin-reflect's Annotations, the annotations of a declaration or type (no member is
 * called); it also holds the device-discovery SDK's marker annotation of its platform classes.
 */
public interface Annotations {
    @interface Marker {}
}
