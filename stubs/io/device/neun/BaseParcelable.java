package io.device.neun;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Stand-in: the name under which FeatureVersion extends Play services' AbstractSafeParcelable. */
public abstract class BaseParcelable extends AbstractSafeParcelable {}
