package io.device.neun;

/** Stand-in: the holder of the device-discovery SDK's marker annotation of its platform classes (a renamed library annotation). */
public final class Annotations {
    private Annotations() {}

    public @interface Marker {}
}
