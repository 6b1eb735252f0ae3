package io.device.neun;

/** Stand-in: the renamed name of kotlin.jvm.internal.DefaultConstructorMarker, the never-made last argument of a synthetic constructor (null is passed). */
public final class ConstructorMarker {
    private ConstructorMarker() {}
}
