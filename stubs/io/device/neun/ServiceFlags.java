package io.device.neun;

/** Stand-in: a Play services client's feature flag that CompletionCallback reads before its call (the call doesn't depend on it). */
public final class ServiceFlags {
    private ServiceFlags() {}

    public static final int FLAG = 0;
}
