package io.device.neun;

/** Stand-in: an unidentified HTTP library's defaults: the response cache used when none is given. */
public final class Defaults {
    private Defaults() {}

    public static final ResponseCache DEFAULT_CACHE = new ResponseCache();
}
