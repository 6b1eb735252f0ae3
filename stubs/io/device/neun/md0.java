package io.device.neun;

/** Stand-in: Bugsnag's entry point under its obfuscated name: n gives the one client (ThreadViolationReporter). */
public final class md0 {
    private static final ry0 client = new ry0();

    private md0() {}

    public static ry0 n() { return client; }
}
