package com.google.android.gms.internal.cast;

/** Stand-in: the Cast framework's shaded protobuf GeneratedMessageLite (not served), a message that writes itself. */
public abstract class zzku implements zzqe {}
