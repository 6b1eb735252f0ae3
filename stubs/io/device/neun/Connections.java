package io.device.neun;

/** Stand-in: the connections of an unidentified library that SessionUtils takes; no member is called. */
public final class Connections {
    private Connections() {}

    public interface Connection {}
}
