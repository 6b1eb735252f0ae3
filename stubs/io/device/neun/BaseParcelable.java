package io.device.neun;

/** Stand-in: the renamed name of Play services' AbstractSafeParcelable; the real one does the work. */
public abstract class BaseParcelable extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {}
