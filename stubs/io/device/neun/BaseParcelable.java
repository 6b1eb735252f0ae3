package io.device.neun;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Stand-in: the renamed name under which FeatureVersion extends Play services' AbstractSafeParcelable; the real one does the work. */
public abstract class BaseParcelable extends AbstractSafeParcelable {}
